/*
 * Chooses a card to play from a hand. Cards are written as "k", a suit digit from 1 to 4 and a
 * two-digit rank from 01 to 13, and candidates are passed as comma-terminated lists of these
 * codes. Oyna handles two cases: leading when Yer is empty, and answering the card in Yer. To
 * answer, it tries same-suit cards ranked above Yer, then below, then k2 cards through KozAt, then
 * cards of the remaining suits, and finally any card after calling Masa.YasakliKagitGuncelle(1).
 * Every pick is made by Masa.TasSec, and an empty result from it is what moves the search to the
 * next list. The two static fields hold the latest list and pick, and KozAt overwrites the list as
 * well.
 */
package com.talravan.batak;

public class OyunKozKupa {

    /**
     * Candidate list given to the latest Masa.TasSec call, as comma-terminated card codes. It is
     * class-wide: Oyna clears it on entry, and both Oyna and KozAt overwrite it, so after a call
     * it holds only the last list tried.
     */
    static String atilabilecektaslar = "";
    /**
     * Card chosen by the current Oyna call, or the empty string while nothing has been found. It
     * is class-wide and cleared at the start of each Oyna call. Every fallback step in Oyna tests
     * it for the empty string to decide whether to keep searching.
     */
    static String atilacaktas = "";
    /**
     * Returns the card code to play from El, or the empty string if every list tried came back
     * empty. Only the first four characters of a non-empty Yer are read, and a non-empty Yer
     * shorter than that makes substring throw StringIndexOutOfBoundsException. Koz is only passed
     * on to KozAt. yasakliKagitAtilabilir matters only when Yer is empty.
     */
    public static String Oyna(String El, String Yer, String Koz, int yasakliKagitAtilabilir)
    {
        //yerdeki kart yok. yani oturan önceki elde almistir.
        atilabilecektaslar = "";
        atilacaktas = "";
        // With nothing in Yer there is no suit to follow, so the pick comes from a fixed list.
        // This branch returns before any substring call on Yer, which would throw on the empty
        // string.
        if (Yer.equals(""))
        {
            // The flag is compared with 1 exactly; any other value, including 0 or a negative
            // number, takes the list without k2 cards.
            if (yasakliKagitAtilabilir == 1)
            {
                //kupa kartı atabilir.
                atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113," +
                        "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213," +
                        "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313," +
                        "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                // With yasakliKagitAtilabilir 1 the list spans all 52 cards, so the fallback below
                // runs only if TasSec returns "" for a full deck.
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                // An empty result from the 52-card list falls through to a k2 card chosen relative
                // to Koz's rank.
                if (atilacaktas.equals(""))
                {
                    // Masa.YasakliKagitGuncelle(1) runs before KozAt, so whatever it changes in
                    // Masa is already in place when KozAt makes its Masa.TasSec calls.
                    Masa.YasakliKagitGuncelle(1);
                    atilacaktas = KozAt(El, Koz);
                }
            }
            else
            {
                //kupa acmamis.
                atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113," +
                        "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313," +
                        "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                // k2 is left out, so without yasakliKagitAtilabilir 1 the lead is chosen from k1,
                // k3 and k4 only. A card such as k203 is never a candidate here.
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                // Reached when TasSec finds nothing in k1, k3 or k4, leaving k2 cards through
                // KozAt as the only remaining try on this path.
                if (atilacaktas.equals(""))
                {
                    Masa.YasakliKagitGuncelle(1);
                    atilacaktas = KozAt(El, Koz);
                }
            }
            // The lead path always ends here, and the card can still be the empty string: if KozAt
            // also finds nothing, no all-suit list is tried on this path.
            return atilacaktas;
        }

        // Answering a k1 card. The rank branches below compare Yer's characters 2 and 3, and
        // because the rank strings differ, at most one branch runs. Each branch first offers k1
        // cards ranked above Yer, then those below, so the two lists together cover every k1 card
        // except Yer's own.
        if (Yer.substring(0, 2).equals("k1"))
        {
            // Rank 01 is the lowest, so this single list already holds all twelve other k1 cards
            // and needs no lower fallback.
            if (Yer.substring(2, 4).equals("01"))
            {
                atilabilecektaslar = "k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
            }
            // With Yer "k102", the higher list is k103 to k113 and only k101 lies below, so k101
            // is offered only when TasSec returns empty for the higher list.
            if (Yer.substring(2, 4).equals("02"))
            {
                atilabilecektaslar = "k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k101,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("03"))
            {
                atilabilecektaslar = "k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k101,k102,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("04"))
            {
                atilabilecektaslar = "k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k101,k102,k103,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("05"))
            {
                atilabilecektaslar = "k106,k107,k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k101,k102,k103,k104,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("06"))
            {
                atilabilecektaslar = "k107,k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            // Worked case: Yer is "k107" and El holds only k103 and k110 from k1. The first list,
            // k108 to k113, contains k110, so k103 from the lower list k101 to k106 is reached
            // only if TasSec returns the empty string for that first list.
            if (Yer.substring(2, 4).equals("07"))
            {
                atilabilecektaslar = "k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("08"))
            {
                atilabilecektaslar = "k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("09"))
            {
                atilabilecektaslar = "k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("10"))
            {
                atilabilecektaslar = "k111,k112,k113,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            // With Yer "k111", only k112 and k113 rank higher, so the second list of ten lower
            // cards is the usual outcome when El lacks both.
            if (Yer.substring(2, 4).equals("11"))
            {
                atilabilecektaslar = "k112,k113,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("12"))
            {
                atilabilecektaslar = "k113,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("13"))
            {
                //yerdeki 13: ondan büyük kart yok
                atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
            }
            // KozAt picks from k2 cards by Koz's rank, not Yer's, and it overwrites
            // atilabilecektaslar with its own list.
            if (atilacaktas.equals(""))
            {
                //elinde o renkten kart yok. koz atabilir mi diye bakılacak.
                atilacaktas = KozAt(El, Koz);
            }
            // The discard list leaves out k1, whose cards were all offered already, and k2, which
            // KozAt just tried, so only the 26 k3 and k4 cards remain.
            if (atilacaktas.equals(""))
            {
                //elinde koz da yok. o yüzden örtbas yapacak.
                atilabilecektaslar =
                        "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313," +
                        "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                // An empty result here leaves atilacaktas empty, so the shared check after the
                // four suit blocks takes over.
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
            }
        }

        // Answering a k2 card uses the same higher-then-lower rank lists, here within k2.
        if (Yer.substring(0, 2).equals("k2"))
        {
            //yerde koz karti var
            if (Yer.substring(2, 4).equals("01"))
            {
                // With Yer "k201", every other k2 card ranks higher, so one list covers the rest
                // of the suit.
                atilabilecektaslar = "k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
            }
            if (Yer.substring(2, 4).equals("02"))
            {
                atilabilecektaslar = "k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k201,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("03"))
            {
                atilabilecektaslar = "k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k201,k202,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("04"))
            {
                atilabilecektaslar = "k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("05"))
            {
                atilabilecektaslar = "k206,k207,k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("06"))
            {
                atilabilecektaslar = "k207,k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("07"))
            {
                atilabilecektaslar = "k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("08"))
            {
                atilabilecektaslar = "k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("09"))
            {
                atilabilecektaslar = "k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("10"))
            {
                atilabilecektaslar = "k211,k212,k213,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("11"))
            {
                atilabilecektaslar = "k212,k213,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            // With Yer "k212", k213 is tried alone first, then k201 to k211.
            if (Yer.substring(2, 4).equals("12"))
            {
                atilabilecektaslar = "k213,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("13"))
            {
                //yerdeki 13: ondan büyük kart yok
                atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
            }
            // This KozAt call searches k2 cards again, this time ordered by Koz's rank instead of
            // Yer's; it runs only after both k2 lists above came back empty.
            if (atilacaktas.equals(""))
            {
                //elinde o renkten kart yok. koz atabilir mi diye bakılacak.
                atilacaktas = KozAt(El, Koz);
            }
            // k2 is left out of this discard list because both steps above offered k2 cards
            // already, leaving the 39 k1, k3 and k4 cards.
            if (atilacaktas.equals(""))
            {
                //elinde koz da yok. o yüzden örtbas yapacak.
                atilabilecektaslar =
                        "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113," +
                        "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313," +
                        "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
            }
        }

        // Answering a k3 card mirrors the k1 block, with k3 ranks in both lists.
        if (Yer.substring(0, 2).equals("k3"))
        {
            if (Yer.substring(2, 4).equals("01"))
            {
                atilabilecektaslar = "k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
            }
            if (Yer.substring(2, 4).equals("02"))
            {
                atilabilecektaslar = "k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k301,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("03"))
            {
                atilabilecektaslar = "k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k301,k302,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("04"))
            {
                atilabilecektaslar = "k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k301,k302,k303,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("05"))
            {
                atilabilecektaslar = "k306,k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k301,k302,k303,k304,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("06"))
            {
                atilabilecektaslar = "k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("07"))
            {
                atilabilecektaslar = "k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("08"))
            {
                atilabilecektaslar = "k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("09"))
            {
                atilabilecektaslar = "k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("10"))
            {
                atilabilecektaslar = "k311,k312,k313,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            // With Yer "k311", the search is k312 and k313 first, then k301 to k310.
            if (Yer.substring(2, 4).equals("11"))
            {
                atilabilecektaslar = "k312,k313,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("12"))
            {
                atilabilecektaslar = "k313,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("13"))
            {
                //yerdeki 13: ondan büyük kart yok
                atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
            }
            // KozAt comes before any discard, so a k2 card that TasSec accepts is played ahead of
            // any k1 or k4 card.
            if (atilacaktas.equals(""))
            {
                //elinde o renkten kart yok. koz atabilir mi diye bakılacak.
                atilacaktas = KozAt(El, Koz);
            }
            // k3 and k2 have both been offered above, so only k1 and k4 cards are left for the
            // discard.
            if (atilacaktas.equals(""))
            {
                //elinde koz da yok. o yüzden örtbas yapacak.
                atilabilecektaslar =
                        "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113," +
                        "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
            }
        }

        // Answering a k4 card follows the same pattern, with k4 ranks.
        if (Yer.substring(0, 2).equals("k4"))
        {
            if (Yer.substring(2, 4).equals("01"))
            {
                atilabilecektaslar = "k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
            }
            if (Yer.substring(2, 4).equals("02"))
            {
                atilabilecektaslar = "k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k401,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("03"))
            {
                atilabilecektaslar = "k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k401,k402,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("04"))
            {
                atilabilecektaslar = "k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k401,k402,k403,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("05"))
            {
                atilabilecektaslar = "k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k401,k402,k403,k404,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("06"))
            {
                atilabilecektaslar = "k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("07"))
            {
                atilabilecektaslar = "k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,k406,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("08"))
            {
                atilabilecektaslar = "k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            // With Yer "k409", k410 to k413 are offered first, then k401 to k408.
            if (Yer.substring(2, 4).equals("09"))
            {
                atilabilecektaslar = "k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("10"))
            {
                atilabilecektaslar = "k411,k412,k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("11"))
            {
                atilabilecektaslar = "k412,k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("12"))
            {
                atilabilecektaslar = "k413,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                if (atilacaktas.equals(""))
                {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,";
                    atilacaktas = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Yer.substring(2, 4).equals("13"))
            {
                //yerdeki 13: ondan büyük kart yok
                atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
            }
            if (atilacaktas.equals(""))
            {
                //elinde o renkten kart yok. koz atabilir mi diye bakılacak.
                atilacaktas = KozAt(El, Koz);
            }
            // Only k1 and k3 remain for the discard, since k4 and k2 were offered above.
            if (atilacaktas.equals(""))
            {
                //elinde koz da yok. o yüzden örtbas yapacak.
                atilabilecektaslar =
                        "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113," +
                        "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
            }
        }

        // This last resort is reached in three ways: after every step of a suit block came back
        // empty, when Yer's first two characters are none of k1 to k4 so no block ran, or when
        // Yer's rank is outside 01 to 13 and that block's KozAt and discard steps also found
        // nothing.
        if (atilacaktas.equals(""))
        {
            //koz da yok örtbas yapacağız. ama önce yasaklıyı güncelleyelim.
            Masa.YasakliKagitGuncelle(1);
            // KozAt is tried again after Masa.YasakliKagitGuncelle(1), so it runs against whatever
            // state that call leaves in Masa, even when the suit block above already tried it.
            atilacaktas = KozAt(El, Koz);
            if (atilacaktas.equals(""))
            {
                //örtbas edecek.
                atilabilecektaslar =
                        "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113," +
                        "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213," +
                        "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313," +
                        "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                // The 52-card list is the widest search Oyna makes; if TasSec still returns empty
                // here, Oyna returns the empty string.
                atilacaktas = Masa.TasSec(El, atilabilecektaslar);
            }
        }
        // A found card is the last value Masa.TasSec or KozAt produced. Callers must handle the
        // empty string, which means no list yielded a card.
        return atilacaktas;
    }

    /**
     * Picks a k2 card from El. The second argument is the trump card Koz passed in by Oyna. Only
     * its rank digits are read, and the lists always hold k2 cards whatever its suit prefix. An
     * empty argument makes any k2 card a candidate. Otherwise the same higher-then-lower rule as
     * following suit applies: with "k207" it tries k208..k213, then k201..k206. This method
     * overwrites the shared atilabilecektaslar.
     */
    public static String KozAt(String El, String Koz)
    {
        // Local result, kept apart from the class field atilacaktas, so KozAt does not touch
        // Oyna's pick; Oyna stores the returned value itself.
        String AtilmasiIstenen = "";
        if (Koz.equals(""))
        {
            atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
            AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
        }
        else
        {
            // A non-empty Koz shorter than four characters throws StringIndexOutOfBoundsException
            // here. Each branch compares characters 2 and 3 against a different rank, so at most
            // one runs.
            if (Koz.substring(2, 4).equals("01"))
            {
                atilabilecektaslar = "k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
            }
            if (Koz.substring(2, 4).equals("02"))
            {
                atilabilecektaslar = "k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                if (AtilmasiIstenen.equals(""))
                {
                    atilabilecektaslar = "k201,";
                    AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Koz.substring(2, 4).equals("03"))
            {
                atilabilecektaslar = "k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                if (AtilmasiIstenen.equals(""))
                {
                    atilabilecektaslar = "k201,k202,";
                    AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            // With Koz "k404", the search is k205 to k213, then k201 to k203; the k4 prefix plays
            // no part.
            if (Koz.substring(2, 4).equals("04"))
            {
                atilabilecektaslar = "k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                if (AtilmasiIstenen.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,";
                    AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Koz.substring(2, 4).equals("05"))
            {
                atilabilecektaslar = "k206,k207,k208,k209,k210,k211,k212,k213,";
                AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                if (AtilmasiIstenen.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,";
                    AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Koz.substring(2, 4).equals("06"))
            {
                atilabilecektaslar = "k207,k208,k209,k210,k211,k212,k213,";
                AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                if (AtilmasiIstenen.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,";
                    AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Koz.substring(2, 4).equals("07"))
            {
                atilabilecektaslar = "k208,k209,k210,k211,k212,k213,";
                AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                if (AtilmasiIstenen.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,";
                    AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Koz.substring(2, 4).equals("08"))
            {
                atilabilecektaslar = "k209,k210,k211,k212,k213,";
                AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                if (AtilmasiIstenen.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,";
                    AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Koz.substring(2, 4).equals("09"))
            {
                atilabilecektaslar = "k210,k211,k212,k213,";
                AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                if (AtilmasiIstenen.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,";
                    AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Koz.substring(2, 4).equals("10"))
            {
                atilabilecektaslar = "k211,k212,k213,";
                AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                if (AtilmasiIstenen.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,";
                    AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Koz.substring(2, 4).equals("11"))
            {
                atilabilecektaslar = "k212,k213,";
                AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                if (AtilmasiIstenen.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,";
                    AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            // With Koz rank 12, k213 is offered alone first, then the eleven cards k201 to k211.
            if (Koz.substring(2, 4).equals("12"))
            {
                atilabilecektaslar = "k213,";
                AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                if (AtilmasiIstenen.equals(""))
                {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,";
                    AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
                }
            }
            if (Koz.substring(2, 4).equals("13"))
            {
                //yerdeki 13: ondan büyük kart yok
                atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,";
                AtilmasiIstenen = Masa.TasSec(El, atilabilecektaslar);
            }
        }
        // If Koz's rank is not 01 to 13, no branch runs and the empty string comes back without a
        // Masa.TasSec call, leaving atilabilecektaslar as the caller set it.
        return AtilmasiIstenen;
    }
}
