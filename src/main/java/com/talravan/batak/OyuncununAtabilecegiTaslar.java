/*
 * Works out which cards a player may play and returns them as one string of card codes, each
 * followed by a comma. A code is "k", a suit digit from 1 to 4 and a two-digit rank from 01 to 13;
 * the code reads characters 0 and 1 as the suit prefix and characters 2 and 3 as the rank. Bul
 * clears the shared static fields, then reads the table string to find its first card, the highest
 * card of that card's suit and the highest table card of trump suit kozNo. It then runs the block
 * for that kozNo, trying lists from narrowest to widest and keeping the first one for which
 * Masa.TasSec returns a non-empty result. KozKontrol1 to KozKontrol4 build the "trumps above a
 * rank" lists those blocks fall back on.
 */
package com.talravan.batak;

public class OyuncununAtabilecegiTaslar {


	/**
	 * First card of the table string, or "" when the table string is empty or splits into no
	 * usable card. Its two-character prefix, "k" plus a suit digit, decides which table cards the
	 * highest-card scan compares. Being static, it keeps the value from the last call to Bul until
	 * the next call clears it, and every call shares the same field.
	 */
	static String YerdekiIlkKagit = "";
	/**
	 * Highest table card whose prefix matches the first card's, so it always belongs to the led
	 * suit. It is "" exactly when YerdekiIlkKagit is "", because the scan compares the first card
	 * with itself and takes it at index 0. Bul reads its prefix to choose a suit branch and its
	 * characters 2 and 3 to choose a rank case, so a non-empty value must be at least four
	 * characters long.
	 */
	static String YerdekiEnBuyukKagit = "";
	/**
	 * Highest table card of the trump suit named by kozNo, filled only inside the matching kozNo
	 * block and only when the table has a first card. A non-empty value switches the follow-suit
	 * branches from rank-limited lists to the whole led suit, and it is the rank floor handed to
	 * the KozKontrol method. When "" is passed on, KozKontrol returns the whole trump suit.
	 */
	static String YerdekiEnBuyukKoz = "";
	/**
	 * Candidate list under test, and also the value Bul returns. Every step overwrites it, so the
	 * result is whichever list was assigned last on the path taken, whether or not Masa.TasSec
	 * found anything in that final list.
	 */
	static String atilabilecektaslar = "";
	/**
	 * Holds only the latest Masa.TasSec result. Bul reads it solely to test for "", which stops
	 * the search at the current list; a non-empty value is never returned and never combined with
	 * the list.
	 */
	static String atilacaktas = "";

	// Returns the comma-terminated list of cards the player may play for the given trump suit and cards on the table.
	public static String Bul(int kozNo, String elimdekiTaslar, String yerdekiTaslar, int yasakliKagitAtilabilir, int kozKontrol, int asPapazKizCikmayaBasladi) {

		// All five fields are cleared before use so that values left by an earlier call cannot
		// steer this one. A kozNo outside 1 to 4 matches none of the four blocks below, so Bul
		// then returns the "" set here.
		atilabilecektaslar = "";
		atilacaktas = "";

		YerdekiIlkKagit = "";
		YerdekiEnBuyukKagit = "";
		YerdekiEnBuyukKoz = "";

		// Starts as an empty array so that, when the table string is "", the scanning loops below
		// run zero times and the trump maximum stays "".
		String taslar[] = { };
		// The table string must end with exactly one trailing comma, because substring drops the
		// last character before splitting. Example: "k205,k210," becomes "k205,k210" and then the
		// two cards "k205" and "k210". A null table string throws NullPointerException at the
		// equals call, so callers pass "" for an empty table.
		if (!yerdekiTaslar.equals("")) {
			taslar = yerdekiTaslar.substring(0,yerdekiTaslar.length() - 1).split(",");
			// The length test matters for strings made only of commas. ",," becomes "," and split,
			// which drops trailing empty strings, returns no elements, so no first card is set. A
			// single "," becomes "" and split returns one empty element, so YerdekiIlkKagit is ""
			// and the table is handled as empty.
			if (taslar.length > 0) {
				YerdekiIlkKagit = taslar[0].toString();
			}
		}
		// Only cards sharing the first card's two-character prefix take part, so a card of another
		// suit can never become YerdekiEnBuyukKagit, however high it ranks. A table card shorter
		// than two characters throws StringIndexOutOfBoundsException from subSequence.
		if (!YerdekiIlkKagit.equals("")) {
			for (int i = 0; i < taslar.length; i++) {
				if (taslar[i].toString().subSequence(0, 2).equals(
						YerdekiIlkKagit.toString().subSequence(0, 2))) {
					// The first matching card, which is the first card itself at index 0, seeds
					// the maximum. Example: for "k205,k110,k209," the card "k110" is skipped for
					// its prefix, and "k209" replaces "k205" only if Masa.TasDegeri gives "k209" a
					// larger integer than "k205".
					if (YerdekiEnBuyukKagit.equals("")) {
						YerdekiEnBuyukKagit = taslar[i].toString();
					} else {
						// A strictly greater value is needed, so on equal values the earlier card
						// stays. Integer.parseInt throws NumberFormatException if Masa.TasDegeri
						// returns text that is not a whole number, which ends the whole call.
						if (Integer.parseInt(Masa.TasDegeri(taslar[i].toString())) 
								> Integer.parseInt(Masa.TasDegeri(YerdekiEnBuyukKagit))) 
						{
							YerdekiEnBuyukKagit = taslar[i].toString();
						}
					}
				}
			}
		}

		// Block for trump suit 1, the cards beginning "k1". The blocks for kozNo 2, 3 and 4 repeat
		// its shape with their own prefix, their own KozKontrol method and their own opening
		// lists. kozNo holds one value, so at most one of the four blocks runs in a call.
		if (kozNo == 1) {
			if(!YerdekiIlkKagit.equals("")){
				// Scans every table card, not only those of the led suit, for the highest "k1"
				// card. When the first card is itself a "k1" card, this ends on the same card as
				// YerdekiEnBuyukKagit, since both scans walk the same "k1" cards in the same order
				// with the same strict comparison.
				for (int j = 0; j < taslar.length; j++) {
					if (taslar[j].toString().subSequence(0, 2).equals("k1")) {
						if (YerdekiEnBuyukKoz.equals("")) {
							YerdekiEnBuyukKoz = taslar[j].toString();
						} else {
							if (Integer.parseInt(Masa.TasDegeri(taslar[j].toString())) > Integer
									.parseInt(Masa.TasDegeri(YerdekiEnBuyukKoz))) {
								YerdekiEnBuyukKoz = taslar[j].toString();
							}
						}
					}
				}
			}

			// Empty table, so this player leads. The branches below limit which suits may open the
			// trick, depending on yasakliKagitAtilabilir, kozKontrol and asPapazKizCikmayaBasladi.
			if (YerdekiEnBuyukKagit.equals("")) {

				// With yasakliKagitAtilabilir equal to 1, the list is returned without checking the
				// hand through Masa.TasSec. There is no fallback to a wider list in this branch, so
				// the result can name cards the hand does not hold.
				if (yasakliKagitAtilabilir == 1) {		

					// Example: yasakliKagitAtilabilir 1, asPapazKizCikmayaBasladi 1 and kozKontrol
					// 2 return exactly "k111,k112,k113,", even when the hand holds none of these
					// three cards.
					if (asPapazKizCikmayaBasladi == 1 && kozKontrol > 0) {
						atilabilecektaslar = "k111,k112,k113,";
					} else {
						// Any other combination of the two flags lists all 52 codes, thirteen
						// ranks in each of the four suits, so every card counts as playable when
						// the player leads under this setting.
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
					}

				} else {

					// This block needs kozKontrol above zero with yasakliKagitAtilabilir not equal
					// to 1. Zero or a negative value falls to the non-trump opening further down.
					if (kozKontrol > 0) {

						// Exact match on 3. The values 1, 2 and anything above 3 take the
						// asPapazKizCikmayaBasladi branch instead.
						if(kozKontrol==3){

							// This opening list leaves out only "k101" to "k110": suit 1
							// contributes just ranks 11, 12 and 13, and suits 2 to 4 come in full.
							// If Masa.TasSec returns "" for it, the list is widened to all 52
							// codes, low trump ranks included.
							atilabilecektaslar = "k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
							// Only whether Masa.TasSec returns "" is used; the card it names is
							// discarded, and the candidate list itself becomes the result.
							atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
							if (atilacaktas.equals("")) {
								// The widened list is not checked again, since no wider list
								// exists; it is the final value for this path.
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
							}

						} else {

							// With asPapazKizCikmayaBasladi equal to 1, only the top three trumps
							// may open. Any other asPapazKizCikmayaBasladi value opens with the
							// non-trump suits.
							if (asPapazKizCikmayaBasladi == 1) {
								atilabilecektaslar = "k111,k112,k113,";
								atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
								// When Masa.TasSec returns "" for the three top trumps, the
								// fallback is all 52 codes, not the non-trump suits. So on this
								// path the result is either exactly those three codes or the whole
								// deck, with nothing in between.
								if (atilacaktas.equals("")) {
									atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
								}
							} else {
								// Suits 2, 3 and 4 in full, with no "k1" card, may open here. Only
								// when Masa.TasSec returns "" for all 39 of these codes does the
								// list widen to every code.
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
								atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
								if (atilacaktas.equals("")) {
									atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
								}
							}

						}

					} else {
						// Same non-trump opening as the branch above, reached when kozKontrol is
						// zero or negative whatever asPapazKizCikmayaBasladi holds. If Masa.TasSec
						// returns "" for suits 2 to 4, all 52 codes are returned.
						atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
						if (atilacaktas.equals("")) {
							atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
						}
					}					 
				}
			} else {

				// Led suit is the trump suit 1, so YerdekiEnBuyukKoz is the same card as
				// YerdekiEnBuyukKagit and the first list holds the trumps ranked above the highest
				// card played. Example: table "k106,k203," gives KozKontrol1("k106"), which is
				// "k107" to "k113"; if that finds nothing, any "k1" card is tried, then all 52
				// codes.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k1")) {

					// KozKontrol1 never returns "", because it replaces an empty result with the
					// whole suit, so Masa.TasSec always receives at least one code here.
					atilabilecektaslar = KozKontrol1(YerdekiEnBuyukKoz);
					atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					
					// Reached when nothing in the higher-trump list was found; any card of suit 1
					// is then allowed, low ranks included. If KozKontrol1 had already returned the
					// whole suit, this repeats the same search.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Reached only when neither list of suit 1 produced a card; the whole deck is
					// assigned without a further Masa.TasSec call and becomes the result.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}

				}

				// Led suit 2 under trump suit 1. The four prefix tests are separate ifs, but
				// YerdekiEnBuyukKagit has a single prefix, so at most one of them runs. A led
				// prefix other than "k1" to "k4" matches none of them, and Bul returns the "" set
				// at the start.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k2")) {

					// Once a trump lies on the table, any "k2" card may follow, with no rank
					// floor. If Masa.TasSec returns "", atilacaktas stays "" and the trump steps
					// after the rank cases take over.
					if (!YerdekiEnBuyukKoz.equals("")) {
						atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					} else {

						// No trump on the table: ranks above the highest led card are tried first.
						// With rank "01" every other rank is higher, so this case has no
						// lower-rank fallback.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("01")) {
							atilabilecektaslar = "k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}
						// Example for rank "02": first "k203" to "k213"; if Masa.TasSec returns ""
						// for those, the only lower rank, "k201", is tried.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("02")) {
							atilabilecektaslar = "k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						// Each case from "03" to "12" keeps this shape: the ranks above the led
						// card, then, only if those give nothing, the ranks below it. The led rank
						// itself appears in neither list.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("03")) {
							atilabilecektaslar = "k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("04")) {
							atilabilecektaslar = "k205,k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("05")) {
							atilabilecektaslar = "k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("06")) {
							atilabilecektaslar = "k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("07")) {
							atilabilecektaslar = "k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("08")) {
							// Example for rank "08": "k209" to "k213" first, then "k201" to
							// "k207". When the upper list gives a card, the lower ranks are never
							// offered, so the result holds only the five higher codes.
							atilabilecektaslar = "k209,k210,k211,k212,k213,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("09")) {
							atilabilecektaslar = "k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("10")) {
							atilabilecektaslar = "k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("11")) {
							atilabilecektaslar = "k212,k213,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("12")) {
							atilabilecektaslar = "k213,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						// Rank "13" has nothing above it, so all twelve lower ranks form the only
						// list. A rank string outside "01" to "13" reaches no case and leaves
						// atilacaktas "" for the trump steps, while a led card shorter than four
						// characters throws StringIndexOutOfBoundsException at the first
						// substring(2, 4).
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("13")) {
							atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}

					}

					// No "k2" card was found: trumps come next. When no trump lies on the table,
					// YerdekiEnBuyukKoz is "" and KozKontrol1 returns all of suit 1; when one
					// does, say "k107", the list is "k108" to "k113".
					if (atilacaktas.equals("")) {
						atilabilecektaslar = KozKontrol1(YerdekiEnBuyukKoz);
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Reached when the higher-trump list gave nothing; any "k1" card is then
					// allowed. If KozKontrol1 had already returned the whole suit, this repeats
					// the same search.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Neither a "k2" card nor a "k1" card was found, so every code is assigned
					// unchecked and becomes the result.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
				}

				// Led suit 3 under trump suit 1, handled like suit 2 above with "k3" codes: the
				// same rank cases, then higher trumps, any trump and every code.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k3")) {

					// Example: table "k305,k110," sets YerdekiEnBuyukKoz to "k110", so the list is
					// every "k3" card, "k302" included even though it ranks below "k305".
					if (!YerdekiEnBuyukKoz.equals("")) {
						atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					} else {

						// Rank "01" led with no trump on the table: only "k302" to "k313", since
						// no rank lies below "01".
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("01")) {
							atilabilecektaslar = "k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("02")) {
							atilabilecektaslar = "k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("03")) {
							atilabilecektaslar = "k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("04")) {
							atilabilecektaslar = "k305,k306,k307,k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						// Example for rank "05": "k306" to "k313" first; if Masa.TasSec returns ""
						// for those, "k301" to "k304" are tried.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("05")) {
							atilabilecektaslar = "k306,k307,k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("06")) {
							atilabilecektaslar = "k307,k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("07")) {
							atilabilecektaslar = "k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("08")) {
							atilabilecektaslar = "k309,k310,k311,k312,k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("09")) {
							atilabilecektaslar = "k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("10")) {
							atilabilecektaslar = "k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("11")) {
							atilabilecektaslar = "k312,k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("12")) {
							atilabilecektaslar = "k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						// Top rank for suit 3; no higher card exists, so the twelve lower ranks
						// are the only follow-suit list.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("13")) {
							atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}

					}

					// No "k3" card was found. The order is trumps above YerdekiEnBuyukKoz, then
					// any trump, then every code, and each step runs only while atilacaktas is
					// still "", so the first list that yields a card is kept.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = KozKontrol1(YerdekiEnBuyukKoz);
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Any "k1" card, tried when the higher-trump list gave nothing.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Last resort when neither suit 3 nor suit 1 yielded a card; no Masa.TasSec
					// call follows.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
				}

				// Led suit 4 under trump suit 1, the same three stages once more with "k4" codes:
				// follow suit, trump, then anything.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k4")) {

					// Example: table "k409,k103," sets YerdekiEnBuyukKoz to "k103", so the list is
					// every "k4" card regardless of rank.
					if (!YerdekiEnBuyukKoz.equals("")) {
						atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					} else {

						// Rank "01" at suit 4: all higher ranks, "k402" to "k413", with no lower
						// fallback.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("01")) {
							atilabilecektaslar = "k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("02")) {
							atilabilecektaslar = "k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("03")) {
							atilabilecektaslar = "k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("04")) {
							atilabilecektaslar = "k405,k406,k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						// Example for rank "05": if Masa.TasSec finds a card among "k406" to
						// "k413", that upper list is returned and "k401" to "k404" are not
						// offered.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("05")) {
							atilabilecektaslar = "k406,k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("06")) {
							atilabilecektaslar = "k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("07")) {
							atilabilecektaslar = "k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("08")) {
							atilabilecektaslar = "k409,k410,k411,k412,k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("09")) {
							atilabilecektaslar = "k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("10")) {
							atilabilecektaslar = "k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("11")) {
							atilabilecektaslar = "k412,k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("12")) {
							atilabilecektaslar = "k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						// Rank "13": nothing ranks higher, so "k401" to "k412" form the only
						// follow-suit list.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("13")) {
							atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}

					}

					// No "k4" card was found: trumps above YerdekiEnBuyukKoz come next, and with
					// no trump on the table that means all of suit 1.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = KozKontrol1(YerdekiEnBuyukKoz);
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Lower trumps are offered only after the higher-trump list gave nothing.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Final whole-deck fallback for trump suit 1 when suit 4 is led.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
				}

			}

		}

		// Block for trump suit 2. It mirrors the suit 1 block: the scan looks for "k2" cards, the
		// guarded openings hold back "k201" to "k210", a "k2" lead goes straight to KozKontrol2,
		// and the other led suits fall back on KozKontrol2 and the whole "k2" suit.
		if (kozNo == 2) {
			
			// Runs only with a first card; otherwise YerdekiEnBuyukKoz stays "", and the
			// empty-table branch below never reads it.
			if(!YerdekiIlkKagit.equals("")){
				for (int j = 0; j < taslar.length; j++) {
					if (taslar[j].toString().subSequence(0, 2).equals("k2")) {
						if (YerdekiEnBuyukKoz.equals("")) {
							YerdekiEnBuyukKoz = taslar[j].toString();
						} else {
							if (Integer.parseInt(Masa.TasDegeri(taslar[j].toString())) > Integer
									.parseInt(Masa.TasDegeri(YerdekiEnBuyukKoz))) {
								YerdekiEnBuyukKoz = taslar[j].toString();
							}
						}
					}
				}
			}
			
			// Empty table: the player leads, under the same flag rules as the suit 1 block, with
			// "k2" as the guarded suit.
			if (YerdekiEnBuyukKagit.equals("")) {
			
				if (yasakliKagitAtilabilir == 1) {

					// Both conditions give the three top trumps "k211" to "k213"; anything else
					// gives all 52 codes. Neither list is passed to Masa.TasSec on this path.
					if (asPapazKizCikmayaBasladi == 1 && kozKontrol > 0) {
						atilabilecektaslar = "k211,k212,k213,";	
					} else {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
					}

				} else {

					if (kozKontrol > 0) {

						if (kozKontrol == 3) {

							// kozKontrol exactly 3: every code except "k201" to "k210". If
							// Masa.TasSec returns "" for it, all 52 codes are returned.
							atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
							}

						} else {

							if (asPapazKizCikmayaBasladi == 1) {
								// With asPapazKizCikmayaBasladi equal to 1, only "k211", "k212" and
								// "k213" may open.
								atilabilecektaslar = "k211,k212,k213,";	
								// If Masa.TasSec returns "" for the three top trumps, the list
								// widens straight to all 52 codes, not to the non-trump suits.
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
								if (atilacaktas.equals("")) {
									atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
								}
							} else {
								// kozKontrol 1, 2 or above 3 without asPapazKizCikmayaBasladi 1:
								// suits 1, 3 and 4 in full, with no "k2" card. Only an empty
								// Masa.TasSec result widens it to every code.
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
								atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
								if (atilacaktas.equals("")) {
									atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
								}
							}

						}

					} else {
						// kozKontrol zero or below: the same non-trump opening as just above.
						// Example: if Masa.TasSec finds a card among suits 1, 3 and 4, that
						// 39-code list is returned and no "k2" code is offered.
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
						if (atilacaktas.equals("")) {
							atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
						}
					}
				}

			} else {

				// Led suit 1 under trump suit 2: follow suit first, then trump, then anything. The
				// rank cases below have the same shape as those of the other blocks, with the suit
				// digit 1.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k1")) {

					// Example: table "k112,k205," gives YerdekiEnBuyukKoz "k205", so any "k1" card
					// may follow, with no rank floor.
					if (!YerdekiEnBuyukKoz.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					} else {

						// No trump on the table and rank "01" led: "k102" to "k113" only, since no
						// rank lies below "01".
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("01")) {
							atilabilecektaslar = "k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("02")) {
							atilabilecektaslar = "k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("03")) {
							atilabilecektaslar = "k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("04")) {
							atilabilecektaslar = "k105,k106,k107,k108,k109,k110,k111,k112,k113,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("05")) {
							atilabilecektaslar = "k106,k107,k108,k109,k110,k111,k112,k113,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("06")) {
							atilabilecektaslar = "k107,k108,k109,k110,k111,k112,k113,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("07")) {
							atilabilecektaslar = "k108,k109,k110,k111,k112,k113,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						// Example for rank "08": if Masa.TasSec returns "" for "k109" to "k113",
						// the lower list "k101" to "k107" is tried.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("08")) {
							atilabilecektaslar = "k109,k110,k111,k112,k113,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("09")) {
							atilabilecektaslar = "k110,k111,k112,k113,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("10")) {
							atilabilecektaslar = "k111,k112,k113,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("11")) {
							atilabilecektaslar = "k112,k113,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("12")) {
							atilabilecektaslar = "k113,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						// Rank "13" leaves no higher card, so the twelve lower ranks are offered
						// at once.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("13")) {
							atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}

					}

					// No "k1" card was found. KozKontrol2 gives the "k2" cards above
					// YerdekiEnBuyukKoz, or all of suit 2 when no trump was played or the one
					// played is "k213".
					if (atilacaktas.equals("")) {
						atilabilecektaslar = KozKontrol2(YerdekiEnBuyukKoz);
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Any "k2" card, tried when the higher-trump list gave nothing.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Neither the led suit nor the trump suit yielded a card, so every code is
					// assigned unchecked.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
					
				}

				// Led suit is the trump suit 2, so YerdekiEnBuyukKoz equals YerdekiEnBuyukKagit
				// and the first list holds higher trumps. Example: table "k209," gives "k210" to
				// "k213"; then any "k2" card; then every code.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k2")) {

					atilabilecektaslar = KozKontrol2(YerdekiEnBuyukKoz);
					atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);

					// Lower trumps are offered only after the higher-trump list gave nothing.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// No "k2" card was found: every code is assigned unchecked.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
				}

				// Led suit 3 under trump suit 2, in the same order as the suit 1 lead above, with
				// "k3" codes for following suit.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k3")) {

					if (!YerdekiEnBuyukKoz.equals("")) {
						atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					} else {

						if (YerdekiEnBuyukKagit.substring(2, 4).equals("01")) {
							atilabilecektaslar = "k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("02")) {
							atilabilecektaslar = "k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						// Example for rank "03": "k304" to "k313" first, then "k301" and "k302".
						// The rank "03" code is in neither list.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("03")) {
							atilabilecektaslar = "k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("04")) {
							atilabilecektaslar = "k305,k306,k307,k308,k309,k310,k311,k312,k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("05")) {
							atilabilecektaslar = "k306,k307,k308,k309,k310,k311,k312,k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("06")) {
							atilabilecektaslar = "k307,k308,k309,k310,k311,k312,k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("07")) {
							atilabilecektaslar = "k308,k309,k310,k311,k312,k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("08")) {
							atilabilecektaslar = "k309,k310,k311,k312,k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("09")) {
							atilabilecektaslar = "k310,k311,k312,k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("10")) {
							atilabilecektaslar = "k311,k312,k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("11")) {
							atilabilecektaslar = "k312,k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("12")) {
							atilabilecektaslar = "k313,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("13")) {
							atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}

					}

					// No "k3" card was found: trumps from KozKontrol2 next, then any "k2" card,
					// then every code.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = KozKontrol2(YerdekiEnBuyukKoz);
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
				}

				// Led suit 4 under trump suit 2, following the same three stages with "k4" codes.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k4")) {

					if (!YerdekiEnBuyukKoz.equals("")) {
						atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					} else {

						if (YerdekiEnBuyukKagit.substring(2, 4).equals("01")) {
							atilabilecektaslar = "k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("02")) {
							atilabilecektaslar = "k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("03")) {
							atilabilecektaslar = "k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("04")) {
							atilabilecektaslar = "k405,k406,k407,k408,k409,k410,k411,k412,k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("05")) {
							atilabilecektaslar = "k406,k407,k408,k409,k410,k411,k412,k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("06")) {
							atilabilecektaslar = "k407,k408,k409,k410,k411,k412,k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("07")) {
							atilabilecektaslar = "k408,k409,k410,k411,k412,k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("08")) {
							atilabilecektaslar = "k409,k410,k411,k412,k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("09")) {
							atilabilecektaslar = "k410,k411,k412,k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("10")) {
							atilabilecektaslar = "k411,k412,k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("11")) {
							atilabilecektaslar = "k412,k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("12")) {
							atilabilecektaslar = "k413,";	
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						// Rank "13" for suit 4: "k401" to "k412" in a single step.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("13")) {
							atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}

					}

					// No "k4" card was found. Example: table "k407,k205," gives
					// KozKontrol2("k205"), that is "k206" to "k213"; if that gives nothing, the
					// next step tries the whole "k2" suit.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = KozKontrol2(YerdekiEnBuyukKoz);
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// The whole "k2" suit, tried once the higher-trump list gave nothing.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Final fallback for trump suit 2 when suit 4 is led.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
				}

			}

		
		}

		// Block for trump suit 3, with the structure of the blocks above: scan for the highest
		// "k3" table card, guarded openings that hold back "k301" to "k310", then follow suit,
		// higher trumps from KozKontrol3, any trump and every code.
		if (kozNo == 3) {

			// Only cards beginning "k3" count, wherever they lie in the table string; ties keep
			// the earlier card, as in the led-suit scan.
			if(!YerdekiIlkKagit.equals("")){
				for (int j = 0; j < taslar.length; j++) {
					if (taslar[j].toString().subSequence(0, 2).equals("k3")) {
						if (YerdekiEnBuyukKoz.equals("")) {
							YerdekiEnBuyukKoz = taslar[j].toString();
						} else {
							if (Integer.parseInt(Masa.TasDegeri(taslar[j].toString())) > Integer.parseInt(Masa.TasDegeri(YerdekiEnBuyukKoz))) {
								YerdekiEnBuyukKoz = taslar[j].toString();
							}
						}
					}
				}
			}
			
			if (YerdekiEnBuyukKagit.equals("")) {
				
				// Leading under trump suit 3 with yasakliKagitAtilabilir 1: the top three trumps
				// when asPapazKizCikmayaBasladi is 1 and kozKontrol is positive, otherwise all 52
				// codes, with no Masa.TasSec call in either case.
				if (yasakliKagitAtilabilir == 1) {	

					if (asPapazKizCikmayaBasladi == 1 && kozKontrol > 0) {
						atilabilecektaslar = "k311,k312,k313,";
					} else {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
					}

				} else {

					if (kozKontrol > 0) {

						if (kozKontrol == 3) {

							// kozKontrol 3: every code except "k301" to "k310". Only an empty
							// Masa.TasSec result for this list leads to all 52 codes.
							atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
							}

						} else {

							if (asPapazKizCikmayaBasladi == 1) {
								// With asPapazKizCikmayaBasladi equal to 1, only "k311", "k312" and
								// "k313" may open.
								atilabilecektaslar = "k311,k312,k313,";
								atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
								// If Masa.TasSec returns "" for "k311" to "k313", all 52 codes are
								// returned.
								if (atilacaktas.equals("")) {
									atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
								}
							} else {
								// Suits 1, 2 and 4 in full may open here; no "k3" code is offered
								// unless Masa.TasSec returns "" for these 39 codes.
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
								atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
								if (atilacaktas.equals("")) {
									atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
								}
							}

						}

					} else {
						// Reached when kozKontrol is zero or negative; the same non-trump opening
						// as just above.
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
						if (atilacaktas.equals("")) {
							atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
						}
					}

				}

			} else {

				// Led suit 1 under trump suit 3: follow suit, trumps above the highest trump
				// played, any trump, then every code.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k1")) {

					// With a trump already played, the list is the whole of suit 1.
					if (!YerdekiEnBuyukKoz.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					} else {

						// Rank "01" led: only higher ranks, as none is lower.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("01")) {
							atilabilecektaslar = "k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("02")) {
							atilabilecektaslar = "k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("03")) {
							atilabilecektaslar = "k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("04")) {
							atilabilecektaslar = "k105,k106,k107,k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("05")) {
							atilabilecektaslar = "k106,k107,k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("06")) {
							atilabilecektaslar = "k107,k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("07")) {
							atilabilecektaslar = "k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						// Example for rank "08": "k109" to "k113"; if that gives nothing, "k101"
						// to "k107".
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("08")) {
							atilabilecektaslar = "k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("09")) {
							atilabilecektaslar = "k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("10")) {
							atilabilecektaslar = "k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("11")) {
							atilabilecektaslar = "k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("12")) {
							atilabilecektaslar = "k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("13")) {
							atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}

					}

					// No "k1" card was found. KozKontrol3 gives "k3" cards above
					// YerdekiEnBuyukKoz, or the whole suit when that is "" or of rank 13.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = KozKontrol3(YerdekiEnBuyukKoz);
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}
					

					// Any "k3" card, once the higher-trump list gave nothing.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Final fallback: every code, unchecked.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
				}

				// Led suit 2 under trump suit 3, with the same steps as the suit 1 lead just above
				// and "k2" codes.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k2")) {

					if (!YerdekiEnBuyukKoz.equals("")) {
						atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					} else {

						// Rank "01" led with no trump on the table: "k202" to "k213", and no lower
						// list.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("01")) {
							atilabilecektaslar = "k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("02")) {
							atilabilecektaslar = "k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("03")) {
							atilabilecektaslar = "k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("04")) {
							atilabilecektaslar = "k205,k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("05")) {
							atilabilecektaslar = "k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("06")) {
							atilabilecektaslar = "k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("07")) {
							atilabilecektaslar = "k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("08")) {
							atilabilecektaslar = "k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("09")) {
							atilabilecektaslar = "k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("10")) {
							atilabilecektaslar = "k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("11")) {
							atilabilecektaslar = "k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("12")) {
							atilabilecektaslar = "k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("13")) {
							atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}

					}

					// No "k2" card was found. Example: table "k204,k311," gives
					// KozKontrol3("k311"), that is "k312" and "k313"; if that gives nothing, the
					// next step tries any "k3" card.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = KozKontrol3(YerdekiEnBuyukKoz);
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
				}

				// Led suit is the trump suit 3, so KozKontrol3 lists the trumps above the highest
				// led card. Example: table "k313," gives the whole suit, since KozKontrol3 returns
				// all of suit 3 for rank "13".
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k3")) {

					atilabilecektaslar = KozKontrol3(YerdekiEnBuyukKoz);
					atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);

					// Lower trumps only after the higher-trump list gave nothing.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// No "k3" card was found: every code, unchecked.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
				}

				// Led suit 4 under trump suit 3, same order with "k4" codes.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k4")) {

					// With a trump on the table, any "k4" card may follow.
					if (!YerdekiEnBuyukKoz.equals("")) {
						atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					} else {

						// Rank "01" led: higher ranks only, with no lower fallback.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("01")) {
							atilabilecektaslar = "k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("02")) {
							atilabilecektaslar = "k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("03")) {
							atilabilecektaslar = "k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("04")) {
							atilabilecektaslar = "k405,k406,k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("05")) {
							atilabilecektaslar = "k406,k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("06")) {
							atilabilecektaslar = "k407,k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("07")) {
							atilabilecektaslar = "k408,k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("08")) {
							atilabilecektaslar = "k409,k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("09")) {
							atilabilecektaslar = "k410,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("10")) {
							atilabilecektaslar = "k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("11")) {
							atilabilecektaslar = "k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("12")) {
							atilabilecektaslar = "k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						// Rank "13" led: the twelve lower ranks in one list.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("13")) {
							atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}

					}

					// No "k4" card was found: trumps above YerdekiEnBuyukKoz, or the whole of suit
					// 3 when no trump was played.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = KozKontrol3(YerdekiEnBuyukKoz);
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Any "k3" card, once higher trumps gave nothing.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Final fallback for trump suit 3 when suit 4 is led.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
				}

			}

			
		}

		// Block for trump suit 4. Its guarded openings hold back "k401" to "k410", its non-trump
		// openings list suits 1 to 3, and its fallbacks use KozKontrol4 and the whole "k4" suit.
		if (kozNo == 4) {
			
			// Keeps the highest "k4" table card, comparing Masa.TasDegeri values as the other
			// scans do.
			if(!YerdekiIlkKagit.equals("")){
				for (int j = 0; j < taslar.length; j++) {
					if (taslar[j].toString().subSequence(0, 2).equals("k4")) {
						if (YerdekiEnBuyukKoz.equals("")) {
							YerdekiEnBuyukKoz = taslar[j].toString();
						} else {
							if (Integer.parseInt(Masa.TasDegeri(taslar[j].toString())) > Integer.parseInt(Masa.TasDegeri(YerdekiEnBuyukKoz))) {
								YerdekiEnBuyukKoz = taslar[j].toString();
							}
						}
					}
				}
			}

			if (YerdekiEnBuyukKagit.equals("")) {

				if (yasakliKagitAtilabilir == 1) {
					
					// Both conditions give "k411" to "k413"; anything else gives all 52 codes.
					// Neither list is passed to Masa.TasSec.
					if (asPapazKizCikmayaBasladi == 1 && kozKontrol > 0) {
						atilabilecektaslar = "k411,k412,k413,";
					} else {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
					}

				} else {

					if (kozKontrol > 0) {

						if (kozKontrol == 3) {

							// kozKontrol 3: suits 1 to 3 in full plus "k411" to "k413".
							atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k411,k412,k413,";
							atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
							}

						} else {

							if (asPapazKizCikmayaBasladi == 1) {
								// With asPapazKizCikmayaBasladi equal to 1, only "k411", "k412" and
								// "k413" may open.
								atilabilecektaslar = "k411,k412,k413,";
								atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
								// If Masa.TasSec returns "" for the three top trumps, the list
								// widens to all 52 codes.
								if (atilacaktas.equals("")) {
									atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
								}
							} else {
								// Suits 1 to 3 only; an empty Masa.TasSec result widens this to
								// every code.
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
								if (atilacaktas.equals("")) {
									atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
								}
							}

						}

					} else {

						// kozKontrol zero or below gives the same suits 1 to 3 opening.
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
						if (atilacaktas.equals("")) {
							atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
						}
					}

				}

			} else {

				// Led suit 1 under trump suit 4: follow suit, then trumps from KozKontrol4, then
				// any trump, then every code.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k1")) {

					if (!YerdekiEnBuyukKoz.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					} else {

						// Rank "01": only higher ranks.
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("01")) {
							atilabilecektaslar = "k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("02")) {
							atilabilecektaslar = "k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("03")) {
							atilabilecektaslar = "k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("04")) {
							atilabilecektaslar = "k105,k106,k107,k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						// Example for rank "05": "k106" to "k113", then "k101" to "k104".
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("05")) {
							atilabilecektaslar = "k106,k107,k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("06")) {
							atilabilecektaslar = "k107,k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("07")) {
							atilabilecektaslar = "k108,k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("08")) {
							atilabilecektaslar = "k109,k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("09")) {
							atilabilecektaslar = "k110,k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("10")) {
							atilabilecektaslar = "k111,k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("11")) {
							atilabilecektaslar = "k112,k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("12")) {
							atilabilecektaslar = "k113,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("13")) {
							atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}

					}

					// No "k1" card was found. Example: table "k110,k408," gives
					// KozKontrol4("k408"), that is "k409" to "k413".
					if (atilacaktas.equals("")) {
						atilabilecektaslar = KozKontrol4(YerdekiEnBuyukKoz);
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Any "k4" card, once the higher-trump list gave nothing.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// Final fallback: every code, unchecked.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
				}

				// Led suit 2 under trump suit 4, same steps with "k2" codes.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k2")) {

					if (!YerdekiEnBuyukKoz.equals("")) {
						atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					} else {

						if (YerdekiEnBuyukKagit.substring(2, 4).equals("01")) {
							atilabilecektaslar = "k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("02")) {
							atilabilecektaslar = "k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("03")) {
							atilabilecektaslar = "k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("04")) {
							atilabilecektaslar = "k205,k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("05")) {
							atilabilecektaslar = "k206,k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("06")) {
							atilabilecektaslar = "k207,k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("07")) {
							atilabilecektaslar = "k208,k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("08")) {
							atilabilecektaslar = "k209,k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("09")) {
							atilabilecektaslar = "k210,k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("10")) {
							atilabilecektaslar = "k211,k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("11")) {
							atilabilecektaslar = "k212,k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("12")) {
							atilabilecektaslar = "k213,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("13")) {
							atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}

					}

					// Trump step; with no trump on the table KozKontrol4 receives "" and returns
					// all of suit 4.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = KozKontrol4(YerdekiEnBuyukKoz);
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
				}

				// Led suit 3 under trump suit 4, same steps with "k3" codes.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k3")) {

					if (!YerdekiEnBuyukKoz.equals("")) {
						atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					} else {

						if (YerdekiEnBuyukKagit.substring(2, 4).equals("01")) {
							atilabilecektaslar = "k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("02")) {
							atilabilecektaslar = "k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("03")) {
							atilabilecektaslar = "k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("04")) {
							atilabilecektaslar = "k305,k306,k307,k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("05")) {
							atilabilecektaslar = "k306,k307,k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("06")) {
							atilabilecektaslar = "k307,k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("07")) {
							atilabilecektaslar = "k308,k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("08")) {
							atilabilecektaslar = "k309,k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("09")) {
							atilabilecektaslar = "k310,k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("10")) {
							atilabilecektaslar = "k311,k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("11")) {
							atilabilecektaslar = "k312,k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("12")) {
							atilabilecektaslar = "k313,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							if (atilacaktas.equals("")) {
								atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,";
								atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
							}
						}
						if (YerdekiEnBuyukKagit.substring(2, 4).equals("13")) {
							atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,";
							atilacaktas = Masa.TasSec(elimdekiTaslar,atilabilecektaslar);
						}

					}

					// No "k3" card was found: trumps above YerdekiEnBuyukKoz from KozKontrol4,
					// else the whole suit when none was played.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = KozKontrol4(YerdekiEnBuyukKoz);
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}

				}

				// Led suit is the trump suit 4. Example: table "k406," makes YerdekiEnBuyukKoz
				// "k406", so "k407" to "k413" come first; then any "k4" card; then every code.
				if (YerdekiEnBuyukKagit.substring(0, 2).equals("k4")) {

					atilabilecektaslar = KozKontrol4(YerdekiEnBuyukKoz);
					atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);

					// Lower trumps only after the higher-trump list gave nothing.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
						atilacaktas = Masa.TasSec(elimdekiTaslar, atilabilecektaslar);
					}

					// No "k4" card was found: every code, unchecked.
					if (atilacaktas.equals("")) {
						atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";		
					}
					
				}

			}
			

		}

		// The value returned is the last list assigned on the path taken. On a table whose led
		// prefix is not "k1" to "k4", no suit branch runs and the "" from the reset is returned.
		return atilabilecektaslar;

	}

	// Cards of suit 1 above the given card; the whole suit when none is higher or no card is given.
	public static String KozKontrol1(String enBuyukKoz) {
		// The parameter is a card string. Only characters 2 and 3, the rank, are
		// read, so the suit digit is ignored: "k307" gives the same result as "k107", namely
		// "k108" through "k113". A non-empty argument shorter than four characters throws
		// StringIndexOutOfBoundsException.
		String koz = "";
		// An empty argument skips every test and leaves koz "", so the whole suit is returned; Bul
		// passes "" whenever no trump lies on the table.
		if (!enBuyukKoz.equals("")) {
			// The tests are separate ifs, but a two-character rank equals at most one of the
			// values, so only one assignment runs.
			if (enBuyukKoz.substring(2, 4).equals("01")) {
				koz = "k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("02")) {
				koz = "k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("03")) {
				koz = "k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("04")) {
				koz = "k105,k106,k107,k108,k109,k110,k111,k112,k113,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("05")) {
				koz = "k106,k107,k108,k109,k110,k111,k112,k113,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("06")) {
				koz = "k107,k108,k109,k110,k111,k112,k113,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("07")) {
				koz = "k108,k109,k110,k111,k112,k113,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("08")) {
				koz = "k109,k110,k111,k112,k113,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("09")) {
				koz = "k110,k111,k112,k113,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("10")) {
				koz = "k111,k112,k113,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("11")) {
				koz = "k112,k113,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("12")) {
				koz = "k113,";
			} 
			// Rank "13" has no higher card, so koz is set to "" and the fallback below returns the
			// whole suit. A rank outside "01" to "13" also leaves koz "" and gets the same result.
			if (enBuyukKoz.substring(2, 4).equals("13")) {
				koz = "";
			} 
		}
		// This fallback means the method never returns "", which Bul relies on to always pass
		// Masa.TasSec a non-empty list.
		if (koz.equals("")) {
			koz = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
		}
		
		return koz;
	}

	// Cards of suit 2 above the given card; the whole suit when none is higher or no card is given.
	public static String KozKontrol2(String enBuyukKoz) {
		// Only characters 2 and 3 of the argument are read, so a code of any suit with rank "10"
		// gives "k211,k212,k213,". A non-empty argument shorter than four characters throws
		// StringIndexOutOfBoundsException.
		String koz = "";
		if (!enBuyukKoz.equals("")) {
			if (enBuyukKoz.substring(2, 4).equals("01")) {
				koz = "k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("02")) {
				koz = "k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("03")) {
				koz = "k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("04")) {
				koz = "k205,k206,k207,k208,k209,k210,k211,k212,k213,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("05")) {
				koz = "k206,k207,k208,k209,k210,k211,k212,k213,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("06")) {
				koz = "k207,k208,k209,k210,k211,k212,k213,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("07")) {
				koz = "k208,k209,k210,k211,k212,k213,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("08")) {
				koz = "k209,k210,k211,k212,k213,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("09")) {
				koz = "k210,k211,k212,k213,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("10")) {
				koz = "k211,k212,k213,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("11")) {
				koz = "k212,k213,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("12")) {
				koz = "k213,";
			}
			// Rank "13" leaves koz "", so the fallback below returns all of suit 2.
			if (enBuyukKoz.substring(2, 4).equals("13")) {
				koz = "";
			} 
		}
		// Never returns "": no match, rank "13" and an empty argument all end here with the whole
		// suit.
		if (koz.equals("")) {
			koz = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
		}
		
		return koz;
	}

	// Cards of suit 3 above the given card; the whole suit when none is higher or no card is given.
	public static String KozKontrol3(String enBuyukKoz) {
		// Example: "k305" gives "k306" to "k313"; "" gives all thirteen "k3" codes. Only
		// characters 2 and 3 of the argument are read.
		String koz = "";
		if (!enBuyukKoz.equals("")) {
			if (enBuyukKoz.substring(2, 4).equals("01")) {
				koz = "k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("02")) {
				koz = "k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("03")) {
				koz = "k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("04")) {
				koz = "k305,k306,k307,k308,k309,k310,k311,k312,k313,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("05")) {
				koz = "k306,k307,k308,k309,k310,k311,k312,k313,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("06")) {
				koz = "k307,k308,k309,k310,k311,k312,k313,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("07")) {
				koz = "k308,k309,k310,k311,k312,k313,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("08")) {
				koz = "k309,k310,k311,k312,k313,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("09")) {
				koz = "k310,k311,k312,k313,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("10")) {
				koz = "k311,k312,k313,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("11")) {
				koz = "k312,k313,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("12")) {
				koz = "k313,";
			} 
			// Rank "13" leaves koz "", so the fallback below returns all of suit 3.
			if (enBuyukKoz.substring(2, 4).equals("13")) {
				koz = "";
			} 
		}
		// Never returns "": no match, rank "13" and an empty argument all get the whole suit.
		if (koz.equals("")) {
			koz = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
		}
		
		return koz;
	}

	// Cards of suit 4 above the given card; the whole suit when none is higher or no card is given.
	public static String KozKontrol4(String enBuyukKoz) {
		// Example: "k408" gives "k409" to "k413"; "" gives all thirteen "k4" codes. A non-empty
		// argument shorter than four characters throws StringIndexOutOfBoundsException.
		String koz = "";
		if (!enBuyukKoz.equals("")) {
			if (enBuyukKoz.substring(2, 4).equals("01")) {
				koz = "k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("02")) {
				koz = "k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("03")) {
				koz = "k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("04")) {
				koz = "k405,k406,k407,k408,k409,k410,k411,k412,k413,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("05")) {
				koz = "k406,k407,k408,k409,k410,k411,k412,k413,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("06")) {
				koz = "k407,k408,k409,k410,k411,k412,k413,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("07")) {
				koz = "k408,k409,k410,k411,k412,k413,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("08")) {
				koz = "k409,k410,k411,k412,k413,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("09")) {
				koz = "k410,k411,k412,k413,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("10")) {
				koz = "k411,k412,k413,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("11")) {
				koz = "k412,k413,";
			} 
			if (enBuyukKoz.substring(2, 4).equals("12")) {
				koz = "k413,";
			} 
			// Rank "13" leaves koz "", so the fallback below returns all of suit 4.
			if (enBuyukKoz.substring(2, 4).equals("13")) {
				koz = "";
			}
		}
		// Never returns "": no match, rank "13" and an empty argument all get the whole suit.
		if (koz.equals("")) {
			koz = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
		}
		return koz;
	}

}
