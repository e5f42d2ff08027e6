package com.talravan.batak;

/**
 * Picks the card code to play from the hand string elimdekiTaslar. Card codes are "k", a suit
 * digit 1-4 and a two-digit rank 01-13. Candidate lists are comma-terminated codes, and an empty
 * pick from Masa.TasSec means no candidate matched. Suit 3 is the suit KozAt draws from.
 */
public class OyunKozSinek {
    /**
     * Shared static state. It holds the candidate list last passed to Masa.TasSec, and KozAt
     * overwrites it too. It is reset at the start of each Oyna call, so it only describes the most
     * recent call, and two concurrent calls would overwrite each other.
     */
    static String atilabilecektaslar = "";
    /**
     * The chosen card code, or an empty string while nothing has been picked. Every fallback step
     * tests this emptiness, so it must be reset to "" before a new selection.
     */
    static String atilacaktas = "";
    /**
     * Tries several candidate lists in a fixed order and falls through to the next step only while
     * the pick is still empty. The result can be empty when no step finds a card: only in the
     * empty-yerdekiEnBuyukKagit branch, or when the full-deck list in the final step also finds
     * nothing.
     */
    public static String Oyna(String elimdekiTaslar, String yerdekiEnBuyukKagit, String yerdekiEnBuyukKoz, int yasakliKagitAtilabilir){
        // Both shared fields are cleared here, so leftovers from a previous call cannot satisfy
        // the emptiness checks below.
        atilabilecektaslar = "";
        atilacaktas = "";
        // An empty yerdekiEnBuyukKagit takes this branch. Both sub-branches return directly, so the
        // final fallback after the suit blocks is never reached from here.
        if(yerdekiEnBuyukKagit.equals("")){//Eğer yer bıraksa ne çıkaracak
            // Only the value 1 selects this list; any other value of yasakliKagitAtilabilir,
            // including 0 or negatives, takes the second list.
            if(yasakliKagitAtilabilir == 1) {//Ben Zarpacağım
                // All 52 codes, suit 3 included.
                atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(elimdekiTaslar, "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,");
                if (atilacaktas.equals("")){//Sektirmeyecek, ya rengi yok ya da renk yokken koz almayacak
                    // Masa.YasakliKagitGuncelle(1) is called before KozAt, on every path where the
                    // first pick came back empty. Keep this order if steps are moved.
                    Masa.YasakliKagitGuncelle(1);
                    atilacaktas = KozAt(elimdekiTaslar, yerdekiEnBuyukKoz);
                    // May be empty if KozAt finds nothing either; no full-deck retry follows in
                    // this branch.
                    return atilacaktas;
                }
                else {//Rengi var, bundan vermeli
                    return atilacaktas;
                }
            }
            else{// Partner Zarpcak
                // The same as the list above but without suit 3, so suit 3 is reached here only
                // through KozAt.
                atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(elimdekiTaslar, "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,");
                if (atilacaktas.equals("")){//Sektirmeyecek, ya rengi yok ya da renk yokken koz almayacak
                    Masa.YasakliKagitGuncelle(1);
                    atilacaktas = KozAt(elimdekiTaslar, yerdekiEnBuyukKoz);
                    // As above, this can return an empty string; the caller must handle it.
                    return atilacaktas;
                }
                else {//Rengi var, bundan vermeli
                    return atilacaktas;
                }
            }
        }
        else{//Masada kart var, önce onu alacağız
            // A non-empty yerdekiEnBuyukKagit is read as a card code: characters 0-1 choose the
            // suit block and characters 2-3 the rank. It must be at least four characters long, or
            // substring throws StringIndexOutOfBoundsException. If the prefix is not k1 to k4, no
            // block runs, atilacaktas stays empty and the final fallback below decides.
            if (yerdekiEnBuyukKagit.substring(0,2).equals("k1")){//İşlenen kart kara
                // A lead of rank 01 gets a single pass over ranks 02 to 13, with no lower-rank
                // second pass because nothing sits below 01.
                if (yerdekiEnBuyukKagit.substring(2,4).equals("01")){//as'a karşı sende yok
                    atilabilecektaslar = "k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
                // The pattern for every middle rank: for a lead of rank NN, ranks NN+1 to 13 of
                // the same suit are tried first, and ranks 01 to NN-1 only if that pick is empty.
                // For example, a lead of k207 tries k208 to k213, then k201 to k206. Rank matching
                // is by exact two-digit strings, so a rank written "7" matches no block.
                if (yerdekiEnBuyukKagit.substring(2,4).equals("02")){//iki'ye karşı as yerine eninde sonunda ya as verir ya da iki düşer
                    atilabilecektaslar = "k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    // The second pass runs only when the higher-rank pick is empty, so a higher
                    // card is never replaced by a lower one.
                    if(atilacaktas.equals("")) {//Üç'ten dörtten yani rengin küçüklerinden yok
                        atilabilecektaslar = "k101,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("03")){//üç'e karşı
                    atilabilecektaslar = "k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//dört-beşten yani rengin küçüklerinden yok
                        atilabilecektaslar = "k101,k102,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("04")){//dört'e karşı
                    atilabilecektaslar = "k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//beş-altıdan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k101,k102,k103,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("05")){//beş'e karşı
                    atilabilecektaslar = "k106,k107,k108,k109,k110,k111,k112,k113,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//altı-yediden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k101,k102,k103,k104,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("06")){//altı'ya karşı
                    atilabilecektaslar = "k107,k108,k109,k110,k111,k112,k113,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//yedi-sekizden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k101,k102,k103,k104,k105,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("07")){//yedi'ye karşı
                    atilabilecektaslar = "k108,k109,k110,k111,k112,k113,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//sekiz-dokuzdan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k101,k102,k103,k104,k105,k106,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("08")){//sekiz'e karşı
                    atilabilecektaslar = "k109,k110,k111,k112,k113,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//dokuz-onlardan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("09")){//dokuz'a karşı
                    atilabilecektaslar = "k110,k111,k112,k113,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//on-jokerlerden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("10")){//on'a karşı
                    atilabilecektaslar = "k111,k112,k113,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//jokerlerden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                // Rank 11 leaves only 12 and 13 for the first pass; the second pass covers 01 to
                // 10.
                if (yerdekiEnBuyukKagit.substring(2,4).equals("11")){//joker'e karşı
                    atilabilecektaslar = "k112,k113,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//kızlardan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                // Rank 12 leaves only 13 for the first pass; the second pass covers 01 to 11.
                if (yerdekiEnBuyukKagit.substring(2,4).equals("12")){//kız'a karşı
                    atilabilecektaslar = "k113,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//papazlardan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                // A lead of rank 13 has no higher rank, so a single pass over ranks 01 to 12 is
                // all there is.
                if (yerdekiEnBuyukKagit.substring(2,4).equals("13")){//papaz'a karşı verecek birşey yok sana göre dezavantajlı zaten rengi büyük ya da kozun
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
                // KozAt runs only after both same-suit passes came back empty, so a card of the
                // led suit is always preferred over suit 3.
                if (atilacaktas.equals("")){//Başkadanda yok, demek ki koz atılacak
                    atilacaktas = KozAt(elimdekiTaslar, yerdekiEnBuyukKoz);
                }
                // The last pass in this block offers suits 2 and 4 only. The led suit and suit 3
                // were already tried above, so they are left out.
                if (atilacaktas.equals("")){//Başka kozdada yok, sektirecek el yokmuş, sektirmesin
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }

            // These suit blocks are separate ifs, not else-ifs. Only one prefix can match
            // yerdekiEnBuyukKagit, so at most one block runs. Adding a block whose prefix overlaps
            // another would let both run, and the later one would overwrite atilacaktas.
            if (yerdekiEnBuyukKagit.substring(0,2).equals("k2")){//İşlenen kart maça
                if (yerdekiEnBuyukKagit.substring(2,4).equals("01")){//As'a karşı sende yok
                    atilabilecektaslar = "k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("02")){//2'ye karşı As yerine eninde sonunda ya as verir ya da iki düşer
                    atilabilecektaslar = "k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//Üç'ten dörtten yani rengin küçüklerinden yok
                        atilabilecektaslar = "k201,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("03")){//Üç'e karşı
                    atilabilecektaslar = "k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//Dörtten beşten yani rengin küçüklerinden yok
                        atilabilecektaslar = "k201,k202,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("04")){//Dört'e karşı
                    atilabilecektaslar = "k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//Beş-altıdan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k201,k202,k203,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("05")){//Beş'e karşı
                    atilabilecektaslar = "k206,k207,k208,k209,k210,k211,k212,k213,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//altı-yediden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k201,k202,k203,k204,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("06")){//Altı'ya karşı
                    atilabilecektaslar = "k207,k208,k209,k210,k211,k212,k213,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//yedi-sekizden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k201,k202,k203,k204,k205,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("07")){//Yedi'ye karşı
                    atilabilecektaslar = "k208,k209,k210,k211,k212,k213,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//sekiz-dokuzdan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k201,k202,k203,k204,k205,k206,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("08")){//Sekiz'e karşı
                    atilabilecektaslar = "k209,k210,k211,k212,k213,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//dokuz-onlardan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("09")){//Dokuz'a karşı
                    atilabilecektaslar = "k210,k211,k212,k213,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//on-jokerlerden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("10")){//On'a karşı
                    atilabilecektaslar = "k211,k212,k213,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//jokerlerden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("11")){//Joker'e karşı
                    atilabilecektaslar = "k212,k213,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//kızlardan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("12")){//Kız'a karşı
                    atilabilecektaslar = "k213,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//papazlardan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("13")){//Papaz'a karşı verecek birşey yok sana göre dezavantajlı zaten rengi büyük ya da kozun
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
                // As in the other suit blocks, KozAt is reached only when no suit-2 card was
                // picked.
                if (atilacaktas.equals("")){//Başkadanda yok, demek ki koz atılacak
                    atilacaktas = KozAt(elimdekiTaslar, yerdekiEnBuyukKoz);
                }
                if (atilacaktas.equals("")){//Başka kozdada yok, sektirecek el yokmuş, sektirmesin
                    // Suits 1 and 4: the led suit 2 and suit 3 are left out.
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }

            // Here the led suit is suit 3, the same suit KozAt draws from. So the KozAt call at the
            // end of this block searches suit 3 again, this time ranked against yerdekiEnBuyukKoz
            // rather than against yerdekiEnBuyukKagit.
            if (yerdekiEnBuyukKagit.substring(0,2).equals("k3")){//İşlenen kart karo
                if (yerdekiEnBuyukKagit.substring(2,4).equals("01")){//as'a karşı sende yok
                    atilabilecektaslar = "k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("02")){//iki'ye karşı as yerine eninde sonunda ya as verir ya da iki düşer
                    atilabilecektaslar = "k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//Üç'ten dörtten yani rengin küçüklerinden yok
                        atilabilecektaslar = "k301,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("03")){//üç'e karşı
                    atilabilecektaslar = "k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//dört-beşten yani rengin küçüklerinden yok
                        atilabilecektaslar = "k301,k302,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("04")){//dört'e karşı
                    atilabilecektaslar = "k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//beş-altıdan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k301,k302,k303,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("05")){//beş'e karşı
                    atilabilecektaslar = "k306,k307,k308,k309,k310,k311,k312,k313,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//altı-yediden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k301,k302,k303,k304,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("06")){//altı'ya karşı
                    atilabilecektaslar = "k307,k308,k309,k310,k311,k312,k313,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//yedi-sekizden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k301,k302,k303,k304,k305,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("07")){//yedi'ye karşı
                    atilabilecektaslar = "k308,k309,k310,k311,k312,k313,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//sekiz-dokuzdan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k301,k302,k303,k304,k305,k306,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("08")){//sekiz'e karşı
                    atilabilecektaslar = "k309,k310,k311,k312,k313,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//dokuz-onlardan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("09")){//dokuz'a karşı
                    atilabilecektaslar = "k310,k311,k312,k313,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//on-jokerlerden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("10")){//on'a karşı
                    atilabilecektaslar = "k311,k312,k313,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//jokerlerden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("11")){//joker'e karşı
                    atilabilecektaslar = "k312,k313,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//kızlardan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("12")){//kız'a karşı
                    atilabilecektaslar = "k313,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//papazlardan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);//As atman lazım
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("13")){//papaz'a karşı verecek birşey yok sana göre dezavantajlı zaten rengi büyük ya da kozun
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
                // KozAt here gets yerdekiEnBuyukKoz, not yerdekiEnBuyukKagit, so its rank limit can
                // differ from the one used just above.
                if (atilacaktas.equals("")){//Başkadanda yok, demek ki koz atılacak
                    atilacaktas = KozAt(elimdekiTaslar, yerdekiEnBuyukKoz);
                }
                if (atilacaktas.equals("")){//Başka kozdada yok, sektirecek el yokmuş, sektirmesin
                    // Suits 1, 2 and 4. Suit 3 is left out because it is both the led suit and the
                    // KozAt suit, and both were tried above.
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }

            if (yerdekiEnBuyukKagit.substring(0,2).equals("k4")){//İşlenen kart sinek
                if (yerdekiEnBuyukKagit.substring(2,4).equals("01")){//As'a karşı sende yok
                    atilabilecektaslar = "k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("02")){//2'ye karşı As yerine eninde sonunda ya as verir ya da iki düşer
                    atilabilecektaslar = "k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//Üç'ten dörtten yani rengin küçüklerinden yok
                        atilabilecektaslar = "k401,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("03")){//Üç'e karşı
                    atilabilecektaslar = "k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//Dörtten beşten yani rengin küçüklerinden yok
                        atilabilecektaslar = "k401,k402,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("04")){//Dört'e karşı
                    atilabilecektaslar = "k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//Beş-altıdan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k401,k402,k403,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("05")){//Beş'e karşı
                    atilabilecektaslar = "k406,k407,k408,k409,k410,k411,k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//altı-yediden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k401,k402,k403,k404,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("06")){//Altı'ya karşı
                    atilabilecektaslar = "k407,k408,k409,k410,k411,k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//yedi-sekizden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k401,k402,k403,k404,k405,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("07")){//Yedi'ye karşı
                    atilabilecektaslar = "k408,k409,k410,k411,k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//sekiz-dokuzdan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k401,k402,k403,k404,k405,k406,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("08")){//Sekiz'e karşı
                    atilabilecektaslar = "k409,k410,k411,k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//dokuz-onlardan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("09")){//Dokuz'a karşı
                    atilabilecektaslar = "k410,k411,k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//on-jokerlerden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("10")){//On'a karşı
                    atilabilecektaslar = "k411,k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//jokerlerden yani rengin küçüklerinden yok
                        atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("11")){//Joker'e karşı
                    atilabilecektaslar = "k412,k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//kızlardan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("12")){//Kız'a karşı
                    atilabilecektaslar = "k413,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    if(atilacaktas.equals("")) {//papazlardan yani rengin küçüklerinden yok
                        atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,";
                        atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                    }
                }
                if (yerdekiEnBuyukKagit.substring(2,4).equals("13")){//Papaz'a karşı verecek birşey yok sana göre dezavantajlı zaten rengi büyük ya da kozun
                    atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
                // KozAt runs only after both suit-4 passes came back empty.
                if (atilacaktas.equals("")){//Başkadanda yok, demek ki koz atılacak
                    atilacaktas = KozAt(elimdekiTaslar, yerdekiEnBuyukKoz);
                }
                if (atilacaktas.equals("")){//Başka kozdada yok, sektirecek el yokmuş, sektirmesin
                    // Suits 1 and 2 only: the led suit 4 and suit 3 are left out.
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                    atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }
        }

        // Reached only from the non-empty yerdekiEnBuyukKagit branch, and only when no step of the
        // matching suit block, or no block at all, produced a card. It repeats the empty-branch
        // order: Masa.YasakliKagitGuncelle(1), then KozAt, then the full deck.
        if(atilacaktas.equals("")) {
            Masa.YasakliKagitGuncelle(1);
            // KozAt may return an empty string, which falls through to the full-deck list below.
            atilacaktas = KozAt(elimdekiTaslar, yerdekiEnBuyukKoz);
            if (atilacaktas.equals("")) {
                // All 52 codes as a last resort. If even this pick is empty, the empty string is
                // returned.
                atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
            }
            // A non-empty result here comes from KozAt or from the full-deck list.
            return atilacaktas;
        }
        else{
            // Any card picked inside a suit block is returned unchanged.
            return atilacaktas;
        }
    }

    /**
     * Picks a card from suit 3 only (k301 to k313), whatever suit koz carries. Only characters 2-3
     * of koz, its rank, are read. It also overwrites the shared atilabilecektaslar, so after a
     * call that field holds the last suit-3 list, not the caller's list.
     */
    public static String KozAt(String elimdekiTaslar, String koz){
        // Stays empty when no rank block matches, which is the return value for unexpected koz
        // ranks.
        String kozdanAt = "";
        // An empty koz puts no rank limit on the pick: any suit-3 card may be chosen. A non-empty
        // koz must have at least four characters, or substring throws.
        if(koz.equals("")){//Koz yok, zarp atılacak
            atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
            kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
        }
        else {
            // Against rank 01 there is a single pass over ranks 02 to 13 and no second pass, so
            // holding only k301 in suit 3 gives an empty result.
            if (koz.substring(2, 4).equals("01")) {//koz as'a karşı sende yok
                atilabilecektaslar = "k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
            }
            // The same two-pass rule as in Oyna, on suit 3: for koz rank NN, ranks NN+1 to 13 are
            // tried first, then 01 to NN-1. For example, koz ending in 05 tries k306 to k313, then
            // k301 to k304.
            if (koz.substring(2, 4).equals("02")) {//koz 2'ye karşı as yerine eninde sonunda ya as verir ya da iki düşer
                atilabilecektaslar = "k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                if (kozdanAt.equals("")) {//Üç'ten dörtten yani rengin küçüklerinden yok
                    atilabilecektaslar = "k301,";
                    kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }
            if (koz.substring(2, 4).equals("03")) {//koz üç'e karşı
                atilabilecektaslar = "k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                if (kozdanAt.equals("")) {//dört-beşten yani rengin küçüklerinden yok
                    atilabilecektaslar = "k301,k302,";
                    kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }
            if (koz.substring(2, 4).equals("04")) {//koz dört'e karşı
                atilabilecektaslar = "k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                if (kozdanAt.equals("")) {//beş-altıdan yani rengin küçüklerinden yok
                    atilabilecektaslar = "k301,k302,k303,";
                    kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }
            if (koz.substring(2, 4).equals("05")) {//koz beş'e karşı
                atilabilecektaslar = "k306,k307,k308,k309,k310,k311,k312,k313,";
                kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                if (kozdanAt.equals("")) {//altı-yediden yani rengin küçüklerinden yok
                    atilabilecektaslar = "k301,k302,k303,k304,";
                    kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }
            if (koz.substring(2, 4).equals("06")) {//koz altı'ya karşı
                atilabilecektaslar = "k307,k308,k309,k310,k311,k312,k313,";
                kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                if (kozdanAt.equals("")) {//yedi-sekizden yani rengin küçüklerinden yok
                    atilabilecektaslar = "k301,k302,k303,k304,k305,";
                    kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }
            if (koz.substring(2, 4).equals("07")) {//koz yedi'ye karşı
                atilabilecektaslar = "k308,k309,k310,k311,k312,k313,";
                kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                if (kozdanAt.equals("")) {//sekiz-dokuzdan yani rengin küçüklerinden yok
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,";
                    kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }
            if (koz.substring(2, 4).equals("08")) {//koz sekiz'e karşı
                atilabilecektaslar = "k309,k310,k311,k312,k313,";
                kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                if (kozdanAt.equals("")) {//dokuz-onlardan yani rengin küçüklerinden yok
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,";
                    kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }
            if (koz.substring(2, 4).equals("09")) {//koz dokuz'a karşı
                atilabilecektaslar = "k310,k311,k312,k313,";
                kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                if (kozdanAt.equals("")) {//on-jokerlerden yani rengin küçüklerinden yok
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,";
                    kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }
            if (koz.substring(2, 4).equals("10")) {//koz on'a karşı
                atilabilecektaslar = "k311,k312,k313,";
                kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                if (kozdanAt.equals("")) {//jokerlerden yani rengin küçüklerinden yok
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,";
                    kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }
            // Rank 11 leaves only 12 and 13 for the first pass; the second pass covers 01 to 10.
            if (koz.substring(2, 4).equals("11")) {//koz joker'e karşı
                atilabilecektaslar = "k312,k313,";
                kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                if (kozdanAt.equals("")) {//kızlardan yani rengin küçüklerinden yok
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,";
                    kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }
            // Rank 12 leaves only 13 for the first pass; the second pass covers 01 to 11.
            if (koz.substring(2, 4).equals("12")) {//koz kız'a karşı
                atilabilecektaslar = "k313,";
                kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                if (kozdanAt.equals("")) {//papazlardan yani rengin küçüklerinden yok
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,";
                    kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
                }
            }
            // Against rank 13 there is only the pass over ranks 01 to 12.
            if (koz.substring(2, 4).equals("13")) {//koz papaz'a karşı verecek birşey yok sana göre dezavantajlı zaten rengi büyük ya da kozun
                atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,";
                kozdanAt = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
            }
        }
        // This is empty when koz has a rank outside 01 to 13, since no block matches, or when the
        // hand has no card from the lists tried.
        return  kozdanAt;
    }
}
