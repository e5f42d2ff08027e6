/*
 * Chooses which card code a player lays from a hand. Each code is the letter k, a suit digit 1 to
 * 4 and a two-digit rank 01 to 13, and suit 4 is the suit KozAt draws from. Oyna resets the shared
 * static strings, then either leads or follows the suit of the first card in atilanlar. At each
 * step it builds a comma-terminated candidate list, passes it with the hand to Masa.TasSec, and
 * moves to the next list whenever that returns "". KozAt supplies the suit-4 step, ranked against
 * the code in kozatilanlar. Masa.YasakliKagitGuncelle(1) is called before KozAt only on the
 * leading paths and on the final fallback.
 */
package com.talravan.batak;

/**
 * Holds no instance state: both methods are static, share the two static fields below, and call
 * Masa for the actual matching against the hand.
 */
public class OyunKozKaro {
/**
 * Most recent candidate list handed to Masa.TasSec, a run of four-character codes each followed by
 * a comma. Oyna and KozAt both overwrite it, so after KozAt runs inside Oyna it holds a suit-4
 * list, not the list Oyna built. Because it is static, every caller of the class shares it.
 */
static String atilabilecektaslar="";
/**
 * Card chosen by the latest Oyna call, or "" while no candidate list has matched. Oyna tests it
 * against "" after each step to decide whether to try the next list. It stays readable after Oyna
 * returns, until the next Oyna call resets it.
 */
static String atilacaktas="";




/**
 * bendeki_taslar is the hand. atilanlar is "" when leading; otherwise its first four characters are
 * taken as the card to follow. kozatilanlar is passed to KozAt unchanged. Only
 * yasakliKagitAtilabilir 1 lets a trump be led. A non-empty atilanlar shorter than four characters
 * throws StringIndexOutOfBoundsException. Returns a card code, or "" when the hand holds none of
 * the codes tried.
 */
public static String Oyna(String bendeki_taslar, String atilanlar, String kozatilanlar,int yasakliKagitAtilabilir)
{
	// Both fields are static, so they are cleared first. Otherwise a card left from an earlier
	// call would make the later equals("") tests fail, and that stale card could be returned, for
	// example when the led rank matches none of the 13 cases.
	atilabilecektaslar="";
	atilacaktas="";
    //daha el alınmamışsa ilk taşı oyna
    if(atilanlar.equals(""))
    {
    	// Leading with yasakliKagitAtilabilir 1 allows any card, trumps included. Otherwise only
    	// suits 1–3 are offered, and a trump is led only when the hand has none of those.
    	if(yasakliKagitAtilabilir==1)
    	{
    	// Every code of all four suits, 52 in all. Because suit 4 is part of this list, the KozAt
    	// step below is reached only when TasSec matched none of these 52 codes.
    	atilabilecektaslar="k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
    	// TasSec receives the hand and the candidate list; a non-empty result is returned straight
    	// away.
    	atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
    	if(atilacaktas.equals(""))
    	{
    	// Reached only when TasSec matched nothing, so KozAt next searches suit-4 codes that were
    	// already part of the list just tried.
    	Masa.YasakliKagitGuncelle(1);
    	// With kozatilanlar empty, KozAt offers every suit-4 code; otherwise it orders them around
    	// that card's rank.
    	atilacaktas=KozAt(bendeki_taslar,kozatilanlar);
    	return atilacaktas;
    	}
    	else
    	{
    	return atilacaktas;
    	}
    	}
    	else
    	{
        	// Suits 1 to 3 only, 39 codes. Suit 4 is left out, so a suit-4 card is led only after
        	// this list comes back empty.
        	atilabilecektaslar="k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
        	atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        	// An empty result means TasSec found no suit 1–3 card, so the only step left is the
        	// suit-4 search.
        	if(atilacaktas.equals(""))
        	{
        	// The flag update comes before KozAt here, in the same order as on the 52-code branch
        	// above.
        	Masa.YasakliKagitGuncelle(1);
        	atilacaktas=KozAt(bendeki_taslar,kozatilanlar);
        	return atilacaktas;
        	}
        	else
        	{
        	return atilacaktas;
        	}
    	}
    }

    // Following a lead: characters 0 and 1 of atilanlar give the suit led, and characters 2 and 3
    // give its rank. All four suit blocks test atilanlar, which none of them changes, so at most
    // one block runs. A prefix other than k1 to k4 skips every block and goes straight to the
    // final fallback.
    if(atilanlar.substring(0,2).equals("k1"))
    {
        // Each block uses the same ladder: first every same-suit rank numerically above the led
        // one, then, only if TasSec returns "", every same-suit rank below it. Rank 01 has nothing
        // lower, so its single list already covers the rest of the suit.
        if(atilanlar.substring(2,4).equals("01"))
        {
        // Twelve codes, k102 to k113: the whole of suit 1 except the card led.
        atilabilecektaslar="k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        // From rank 02 to rank 12, each case adds a second list of the lower ranks, tried only
        // when no higher suit-1 card matched.
        if(atilanlar.substring(2,4).equals("02"))
        {
        atilabilecektaslar="k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k101,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("03"))
        {
        atilabilecektaslar="k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k101,k102,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("04"))
        {
        atilabilecektaslar="k105,k106,k107,k108,k109,k110,k111,k112,k113,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k101,k102,k103,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }

        }
        // Worked case: led k105 offers k106 to k113 first. A hand whose only suit-1 card is k103
        // gets "" there, and is then offered k101 to k104, where k103 is the match.
        if(atilanlar.substring(2,4).equals("05"))
        {
        atilabilecektaslar="k106,k107,k108,k109,k110,k111,k112,k113,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k101,k102,k103,k104,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("06"))
        {
        atilabilecektaslar="k107,k108,k109,k110,k111,k112,k113,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k101,k102,k103,k104,k105,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("07"))
        {
        atilabilecektaslar="k108,k109,k110,k111,k112,k113,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k101,k102,k103,k104,k105,k106,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("08"))
        {
        atilabilecektaslar="k109,k110,k111,k112,k113,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k101,k102,k103,k104,k105,k106,k107,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("09"))
        {
        atilabilecektaslar="k110,k111,k112,k113,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k101,k102,k103,k104,k105,k106,k107,k108,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        // Led k110 offers only k111 to k113 first, so the lower list of nine ranks is the usual
        // outcome for a hand without those three.
        if(atilanlar.substring(2,4).equals("10"))
        {
        atilabilecektaslar="k111,k112,k113,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k101,k102,k103,k104,k105,k106,k107,k108,k109,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("11"))
        {
        atilabilecektaslar="k112,k113,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("12"))
        {
        atilabilecektaslar="k113,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        // Rank 13 has nothing higher, so its single list holds the twelve lower ranks and needs no
        // second attempt.
        if(atilanlar.substring(2,4).equals("13"))
        {
        atilabilecektaslar="k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        // No suit-1 card matched, so suit 4 is tried before any other suit. kozatilanlar, not the
        // led card, sets the rank KozAt orders around.
        if(atilacaktas.equals(""))
        {
        // The flag update used on the other paths is not called before this KozAt call.
        atilacaktas=KozAt(bendeki_taslar,kozatilanlar);
        }
        // With neither suit 1 nor suit 4 matched, any card of suits 2 and 3 is offered.
        if(atilacaktas.equals(""))
        {
        	atilabilecektaslar="k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
        	atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }

    }



    // Same ladder as the suit-1 block with suit digit 2. Its final list offers suits 1 and 3, the
    // two suits not yet tried.
    if(atilanlar.substring(0,2).equals("k2"))
    {
        if(atilanlar.substring(2,4).equals("01"))
        {
        atilabilecektaslar="k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        if(atilanlar.substring(2,4).equals("02"))
        {
        atilabilecektaslar="k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k201,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        // Led k203 offers k204 to k213 first, then k201 and k202.
        if(atilanlar.substring(2,4).equals("03"))
        {
        atilabilecektaslar="k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k201,k202,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("04"))
        {
        atilabilecektaslar="k205,k206,k207,k208,k209,k210,k211,k212,k213,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k201,k202,k203,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }

        }
        if(atilanlar.substring(2,4).equals("05"))
        {
        atilabilecektaslar="k206,k207,k208,k209,k210,k211,k212,k213,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k201,k202,k203,k204,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("06"))
        {
        atilabilecektaslar="k207,k208,k209,k210,k211,k212,k213,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k201,k202,k203,k204,k205,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("07"))
        {
        atilabilecektaslar="k208,k209,k210,k211,k212,k213,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k201,k202,k203,k204,k205,k206,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("08"))
        {
        atilabilecektaslar="k209,k210,k211,k212,k213,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k201,k202,k203,k204,k205,k206,k207,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("09"))
        {
        atilabilecektaslar="k210,k211,k212,k213,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k201,k202,k203,k204,k205,k206,k207,k208,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("10"))
        {
        atilabilecektaslar="k211,k212,k213,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k201,k202,k203,k204,k205,k206,k207,k208,k209,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("11"))
        {
        atilabilecektaslar="k212,k213,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("12"))
        {
        atilabilecektaslar="k213,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("13"))
        {
        atilabilecektaslar="k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        // Runs after every rank case, so a rank outside 01 to 13, which sets nothing, also lands
        // here.
        if(atilacaktas.equals(""))
        {
        atilacaktas=KozAt(bendeki_taslar,kozatilanlar);
        }
        if(atilacaktas.equals(""))
        {
        	// Suits 1 and 3 only, because suit 2 (led) and suit 4 (via KozAt) have already come
        	// back empty.
        	atilabilecektaslar="k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
        	atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }

    }



    // Suit-3 block with the same ladder. Its final list offers suits 1 and 2.
    if(atilanlar.substring(0,2).equals("k3"))
    {
        if(atilanlar.substring(2,4).equals("01"))
        {
        atilabilecektaslar="k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        if(atilanlar.substring(2,4).equals("02"))
        {
        atilabilecektaslar="k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        // Led k302 with no suit-3 card above it in hand falls back to k301, the only lower rank.
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k301,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("03"))
        {
        atilabilecektaslar="k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k301,k302,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("04"))
        {
        atilabilecektaslar="k305,k306,k307,k308,k309,k310,k311,k312,k313,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k301,k302,k303,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }

        }
        if(atilanlar.substring(2,4).equals("05"))
        {
        atilabilecektaslar="k306,k307,k308,k309,k310,k311,k312,k313,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k301,k302,k303,k304,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("06"))
        {
        atilabilecektaslar="k307,k308,k309,k310,k311,k312,k313,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k301,k302,k303,k304,k305,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("07"))
        {
        atilabilecektaslar="k308,k309,k310,k311,k312,k313,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k301,k302,k303,k304,k305,k306,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("08"))
        {
        atilabilecektaslar="k309,k310,k311,k312,k313,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k301,k302,k303,k304,k305,k306,k307,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("09"))
        {
        atilabilecektaslar="k310,k311,k312,k313,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k301,k302,k303,k304,k305,k306,k307,k308,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("10"))
        {
        atilabilecektaslar="k311,k312,k313,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k301,k302,k303,k304,k305,k306,k307,k308,k309,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("11"))
        {
        atilabilecektaslar="k312,k313,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("12"))
        {
        atilabilecektaslar="k313,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("13"))
        {
        atilabilecektaslar="k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        // As in the other blocks, suit 4 comes before the remaining suits.
        if(atilacaktas.equals(""))
        {
        atilacaktas=KozAt(bendeki_taslar,kozatilanlar);
        }
        if(atilacaktas.equals(""))
        {
        	// Suits 1 and 2, which are the only codes not yet offered in this block.
        	atilabilecektaslar="k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
        	atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }

    }



    // A led suit-4 card is answered with higher, then lower, suit-4 ranks, exactly like the other
    // suits. The KozAt call after it searches suit 4 again, but ranked against kozatilanlar rather
    // than the led card.
    if(atilanlar.substring(0,2).equals("k4"))
    {
        if(atilanlar.substring(2,4).equals("01"))
        {
        atilabilecektaslar="k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        if(atilanlar.substring(2,4).equals("02"))
        {
        atilabilecektaslar="k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        // Led k402 with no higher suit-4 card in hand offers k401.
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k401,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("03"))
        {
        atilabilecektaslar="k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k401,k402,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("04"))
        {
        atilabilecektaslar="k405,k406,k407,k408,k409,k410,k411,k412,k413,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k401,k402,k403,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }

        }
        if(atilanlar.substring(2,4).equals("05"))
        {
        atilabilecektaslar="k406,k407,k408,k409,k410,k411,k412,k413,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k401,k402,k403,k404,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("06"))
        {
        atilabilecektaslar="k407,k408,k409,k410,k411,k412,k413,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k401,k402,k403,k404,k405,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("07"))
        {
        atilabilecektaslar="k408,k409,k410,k411,k412,k413,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k401,k402,k403,k404,k405,k406,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("08"))
        {
        atilabilecektaslar="k409,k410,k411,k412,k413,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k401,k402,k403,k404,k405,k406,k407,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("09"))
        {
        atilabilecektaslar="k410,k411,k412,k413,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k401,k402,k403,k404,k405,k406,k407,k408,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("10"))
        {
        atilabilecektaslar="k411,k412,k413,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k401,k402,k403,k404,k405,k406,k407,k408,k409,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("11"))
        {
        atilabilecektaslar="k412,k413,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("12"))
        {
        atilabilecektaslar="k413,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        if(atilacaktas.equals(""))
        {
        	            atilabilecektaslar="k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,";
        	            atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        }
        if(atilanlar.substring(2,4).equals("13"))
        {
        atilabilecektaslar="k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,";
        atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        if(atilacaktas.equals(""))
        {
        // Only suit-4 codes are offered here, and the ladder above has already offered every
        // suit-4 code except the led one.
        atilacaktas=KozAt(bendeki_taslar,kozatilanlar);
        }
        if(atilacaktas.equals(""))
        {
        	// All 39 codes of suits 1 to 3, the first non-suit-4 list offered when suit 4 was led.
        	atilabilecektaslar="k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
        	atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }

    }

    //uygun taş bulunamadıysa koz at, o da yoksa herhangi bir taşı oyna
    if(atilacaktas.equals(""))
    {
        // Reached when every earlier step gave "". That includes an unrecognised suit prefix or a
        // rank outside 01 to 13, in which case no KozAt attempt has been made yet. The flag update
        // precedes this KozAt call.
        Masa.YasakliKagitGuncelle(1);
        atilacaktas=KozAt(bendeki_taslar,kozatilanlar);
        if(atilacaktas.equals(""))
        {
        	// Last resort: all 52 codes, so any listed code in the hand can still be returned. The
        	// method returns "" only if TasSec matches none of them.
        	atilabilecektaslar="k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
        	atilacaktas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
        }
        // Both returns give the same field; this one only ends the method inside the fallback
        // block.
        return atilacaktas;
    }

    // Reached with a card already chosen by one of the suit blocks.
    return atilacaktas;
}




/**
 * Picks a suit-4 code from the hand. With kozatilanlar empty, any of k401 to k413 is offered in
 * one list. Otherwise characters 2 and 3 of kozatilanlar are read as a rank, and suit-4 codes
 * above it are tried before those below it, with the same ladder Oyna uses. The suit characters of
 * kozatilanlar are never checked. A non-empty value shorter than four characters throws
 * StringIndexOutOfBoundsException, and a rank outside 01 to 13 returns "". KozAt also overwrites
 * the shared atilabilecektaslar field.
 */
public static String KozAt(String bendeki_taslar, String kozatilanlar)
{
	// A local result, so KozAt leaves atilacaktas alone; Oyna stores the returned value itself.
	String secilentas="";

	// Empty kozatilanlar means there is no reference rank, so all thirteen suit-4 codes go to
	// TasSec at once.
	if(kozatilanlar.equals(""))
    {
		atilabilecektaslar="k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
    	secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
    }
    else
    {
    // Each of the 13 rank tests compares the same two characters, so at most one matches. Example:
    // kozatilanlar k407 offers k408 to k413 first, then k401 to k406.
    if(kozatilanlar.substring(2,4).equals("01"))
    {
         atilabilecektaslar="k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
         secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);

    }
    if(kozatilanlar.substring(2,4).equals("02"))
    {
         atilabilecektaslar="k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
         secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
         // The lower codes are tried only when no higher suit-4 code matched. Rank 01 above has no
         // such step because nothing is lower.
         if(secilentas.equals(""))
            {
                atilabilecektaslar="k401,";
                secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
            }
    }
    if(kozatilanlar.substring(2,4).equals("03"))
    {
         atilabilecektaslar="k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
         secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
         if(secilentas.equals(""))
            {
                atilabilecektaslar="k401,k402,";
                secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
            }
    }
    if(kozatilanlar.substring(2,4).equals("04"))
    {
         atilabilecektaslar="k405,k406,k407,k408,k409,k410,k411,k412,k413,";
         secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
         if(secilentas.equals(""))
            {
                atilabilecektaslar="k401,k402,k403,";
                secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
            }
    }
    if(kozatilanlar.substring(2,4).equals("05"))
    {
         atilabilecektaslar="k406,k407,k408,k409,k410,k411,k412,k413,";
         secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
         if(secilentas.equals(""))
            {
                atilabilecektaslar="k401,k402,k403,k404,";
                secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
            }
    }
    if(kozatilanlar.substring(2,4).equals("06"))
    {
         atilabilecektaslar="k407,k408,k409,k410,k411,k412,k413,";
         secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
         if(secilentas.equals(""))
            {
                atilabilecektaslar="k401,k402,k403,k404,k405,";
                secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
            }
    }
    if(kozatilanlar.substring(2,4).equals("07"))
    {
         atilabilecektaslar="k408,k409,k410,k411,k412,k413,";
         secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
         if(secilentas.equals(""))
            {
                atilabilecektaslar="k401,k402,k403,k404,k405,k406,";
                secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
            }
    }
    if(kozatilanlar.substring(2,4).equals("08"))
    {
         atilabilecektaslar="k409,k410,k411,k412,k413,";
         secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
         if(secilentas.equals(""))
            {
                atilabilecektaslar="k401,k402,k403,k404,k405,k406,k407,";
                secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
            }
    }
    // Reference rank 09 leaves four higher codes, k410 to k413, and eight lower ones.
    if(kozatilanlar.substring(2,4).equals("09"))
    {
         atilabilecektaslar="k410,k411,k412,k413,";
         secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
         if(secilentas.equals(""))
            {
                atilabilecektaslar="k401,k402,k403,k404,k405,k406,k407,k408,";
                secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
            }
    }
    if(kozatilanlar.substring(2,4).equals("10"))
    {
         atilabilecektaslar="k411,k412,k413,";
         secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
         if(secilentas.equals(""))
            {
                atilabilecektaslar="k401,k402,k403,k404,k405,k406,k407,k408,k409,";
                secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
            }
    }
    if(kozatilanlar.substring(2,4).equals("11"))
    {
         atilabilecektaslar="k412,k413,";
         secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
         if(secilentas.equals(""))
            {
                atilabilecektaslar="k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,";
                secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
            }
    }
    if(kozatilanlar.substring(2,4).equals("12"))
    {
         atilabilecektaslar="k413,";
         secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
         if(secilentas.equals(""))
            {
                atilabilecektaslar="k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,";
                secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
            }
    }
    // Rank 13 has nothing higher, so only the twelve lower suit-4 codes are listed.
    if(kozatilanlar.substring(2,4).equals("13"))
    {
         atilabilecektaslar="k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,";
         secilentas=Masa.TasSec(bendeki_taslar,atilabilecektaslar);
    }
    }

    // "" here means the hand matched no suit-4 code in the lists tried, and Oyna then moves on to
    // its next list.
    return secilentas;

}


}
