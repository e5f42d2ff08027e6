/*
 * Chooses which card code to play by trying candidate lists in a fixed order and keeping the first
 * non-empty answer from Masa.TasSec. Oyna is the entry point. With no card on the table it offers
 * a broad list. Otherwise it prefers codes of the table card's suit above its rank, then below it,
 * then the k1 codes from KozAt, then the remaining suits, and finally every code. KozAt runs the
 * same higher-then-lower search over k1 codes, measured against kozelvesi. Both methods write the
 * shared static candidate list, and Oyna clears both statics at the start of each decision.
 */
package com.talravan.batak;

/**
 * Card codes here are four characters: "k", a suit digit 1 to 4 and a two-digit rank 01 to 13.
 * Every candidate list ends each code with a comma, as in "k305,k306,". All state is static, so
 * every caller shares the two fields below.
 */
public class OyunKozMaca {
    /**
     * Candidate list most recently handed to Masa.TasSec. KozAt overwrites it too, so after Oyna
     * returns it holds the last list tried, whichever method set it.
     */
    static String atilabilecektaslar = "";
    /**
     * Result being built. It starts as "" on each Oyna call, and "" means no pick yet; every
     * fallback step below tests for exactly that.
     */
    static String atilacaktas = "";

    /**
     * bankodakiili is passed unchanged to every Masa.TasSec call and to KozAt. masadaki_kart must
     * be "" or at least four characters, because substring(0, 2) and substring(2, 4) throw
     * StringIndexOutOfBoundsException on shorter strings. kozelvesi is used only by KozAt, and
     * yasakliKagitAtilabilir only matters when masadaki_kart is "". Returns the first non-empty
     * pick, or "" when every list tried comes back empty.
     */
    public static String Oyna(String bankodakiili, String masadaki_kart, String kozelvesi, int yasakliKagitAtilabilir) {
        // Both statics are cleared first because they keep their values from the previous call.
        // Without this, when the suit prefix or rank matches none of the cases below, a stale
        // atilacaktas would be non-empty and would skip every fallback.
        atilabilecektaslar = "";
        atilacaktas = "";
        // Empty table card is the lead case. Both of its branches return directly and never reach
        // the suit blocks or the shared fallback at the end of the method.
        if (masadaki_kart.equals("")) {
            // Only yasakliKagitAtilabilir 1 includes the k1 codes in the first list. Otherwise, k1
            // is reached only through KozAt, after the k2 to k4 list comes back empty.
            if (yasakliKagitAtilabilir == 1) {
                // All 52 codes, in suit order k1 to k4 and rank order 01 to 13 within each suit.
                atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                // Because this first list holds every code, k1 codes compete with the other suits
                // from the start in this branch.
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                // Only when nothing in the full list comes back is YasakliKagitGuncelle(1) called,
                // after which KozAt retries with k1 codes ranked against kozelvesi.
                if (atilacaktas.equals("")) {
                    Masa.YasakliKagitGuncelle(1);
                    atilacaktas = KozAt(bankodakiili, kozelvesi);
                }
                // The lead result is returned here even when it is "", so a lead never uses the
                // retries after the suit blocks.
                return atilacaktas;
            } else {
                // 39 codes: suits k2, k3 and k4 only.
                atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                // YasakliKagitGuncelle(1) runs before KozAt, and KozAt's answer, "" included,
                // becomes the lead result as is. No all-codes list is tried in this branch.
                if (atilacaktas.equals("")) {
                    Masa.YasakliKagitGuncelle(1);
                    atilacaktas = KozAt(bankodakiili, kozelvesi);
                }
                return atilacaktas;
            }
        }
        // Suit block for k1. Each rank test below is a separate if, but string equality lets at
        // most one of them match. A rank outside 01 to 13 matches none and leaves atilacaktas "",
        // so control drops to KozAt. For rank r the pattern is: first the same-suit codes above r,
        // then those below r. Example "k107": try k108 to k113, then k101 to k106.
        if (masadaki_kart.substring(0, 2).equals("k1")) {
            // Rank 01 is the lowest, so every other code of the suit is above it and no lower
            // fallback exists.
            if (masadaki_kart.substring(2, 4).equals("01")) {
                atilabilecektaslar = "k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }
            // Rank 02: k103 to k113 first, then k101 alone.
            if (masadaki_kart.substring(2, 4).equals("02")) {
                atilabilecektaslar = "k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                // The lower codes are tried only when no higher code came back.
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k101,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("03")) {
                atilabilecektaslar = "k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k101,k102,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("04")) {
                atilabilecektaslar = "k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            // Rank 05: the eight codes k106 to k113, then the four codes k101 to k104.
            if (masadaki_kart.substring(2, 4).equals("05")) {
                atilabilecektaslar = "k106,k107,k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("06")) {
                atilabilecektaslar = "k107,k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("07")) {
                atilabilecektaslar = "k108,k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("08")) {
                atilabilecektaslar = "k109,k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("09")) {
                atilabilecektaslar = "k110,k111,k112,k113,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("10")) {
                atilabilecektaslar = "k111,k112,k113,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("11")) {
                atilabilecektaslar = "k112,k113,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            // Rank 12: only k113 is above it, so the eleven codes k101 to k111 form the fallback.
            if (masadaki_kart.substring(2, 4).equals("12")) {
                atilabilecektaslar = "k113,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            // Rank 13 is the top, so a single list holds the twelve codes below it.
            if (masadaki_kart.substring(2, 4).equals("13")) {
                atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }
            // Reached when no k1 code was picked or the rank matched nothing. KozAt builds its
            // list from the rank of kozelvesi, not masadaki_kart, so it can offer k1 codes that
            // the lists above already tried.
            if (atilacaktas.equals("")) {
                atilacaktas = KozAt(bankodakiili, kozelvesi);
            }
            // Last step inside this block: any code of k2, k3 or k4. If this is also empty, the
            // shared fallback after the k4 block still runs.
            if (atilacaktas.equals("")) {
                atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }
        }
        // Suit block for k2, with the same higher-then-lower rank pattern as the k1 block. Example
        // "k210": try k211 to k213, then k201 to k209.
        if (masadaki_kart.substring(0, 2).equals("k2")) {
            // Rank 01: all twelve other k2 codes in one list.
            if (masadaki_kart.substring(2, 4).equals("01")) {
                atilabilecektaslar = "k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }
            if (masadaki_kart.substring(2, 4).equals("02")) {
                atilabilecektaslar = "k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k201,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("03")) {
                atilabilecektaslar = "k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k201,k202,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("04")) {
                atilabilecektaslar = "k205,k206,k207,k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k201,k202,k203,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("05")) {
                atilabilecektaslar = "k206,k207,k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k201,k202,k203,k204,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            // Rank 06: k207 to k213 first, then the five codes k201 to k205.
            if (masadaki_kart.substring(2, 4).equals("06")) {
                atilabilecektaslar = "k207,k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("07")) {
                atilabilecektaslar = "k208,k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("08")) {
                atilabilecektaslar = "k209,k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("09")) {
                atilabilecektaslar = "k210,k211,k212,k213,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("10")) {
                atilabilecektaslar = "k211,k212,k213,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("11")) {
                atilabilecektaslar = "k212,k213,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("12")) {
                atilabilecektaslar = "k213,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            // Rank 13: the twelve lower k2 codes, with no second list.
            if (masadaki_kart.substring(2, 4).equals("13")) {
                atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }
            // Nothing of suit k2 came back, so k1 codes are tried through KozAt before the other
            // suits.
            if (atilacaktas.equals("")) {
                atilacaktas = KozAt(bankodakiili, kozelvesi);
            }
            // Next come k3 and k4 codes. k2 is left out because, for any rank 01 to 13, the two
            // lists above already covered every other k2 code.
            if (atilacaktas.equals("")) {
                atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }
        }
        // Suit block for k3, same pattern. Example "k307": k308 to k313, then k301 to k306, then
        // KozAt, then k2 and k4 codes. If all of these are empty, the shared fallback at the end
        // runs.
        if (masadaki_kart.substring(0, 2).equals("k3")) {
            if (masadaki_kart.substring(2, 4).equals("01")) {
                atilabilecektaslar = "k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }
            if (masadaki_kart.substring(2, 4).equals("02")) {
                atilabilecektaslar = "k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k301,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("03")) {
                atilabilecektaslar = "k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k301,k302,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("04")) {
                atilabilecektaslar = "k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k301,k302,k303,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("05")) {
                atilabilecektaslar = "k306,k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k301,k302,k303,k304,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("06")) {
                atilabilecektaslar = "k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            // Rank 07: six higher codes k308 to k313, then six lower codes k301 to k306.
            if (masadaki_kart.substring(2, 4).equals("07")) {
                atilabilecektaslar = "k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("08")) {
                atilabilecektaslar = "k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("09")) {
                atilabilecektaslar = "k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("10")) {
                atilabilecektaslar = "k311,k312,k313,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("11")) {
                atilabilecektaslar = "k312,k313,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("12")) {
                atilabilecektaslar = "k313,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            // Rank 13: the twelve lower k3 codes only.
            if (masadaki_kart.substring(2, 4).equals("13")) {
                atilabilecektaslar = "k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }
            // Same KozAt step as in the other suit blocks; it runs whether the rank lists were
            // empty or no rank matched.
            if (atilacaktas.equals("")) {
                atilacaktas = KozAt(bankodakiili, kozelvesi);
            }
            // The other two non-k1 suits for a k3 card: k2 and k4 codes, 26 in all.
            if (atilacaktas.equals("")) {
                atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }
        }
        // Suit block for k4, same pattern as the k1 to k3 blocks.
        if (masadaki_kart.substring(0, 2).equals("k4")) {
            if (masadaki_kart.substring(2, 4).equals("01")) {
                atilabilecektaslar = "k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }
            if (masadaki_kart.substring(2, 4).equals("02")) {
                atilabilecektaslar = "k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k401,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("03")) {
                atilabilecektaslar = "k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k401,k402,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("04")) {
                atilabilecektaslar = "k405,k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k401,k402,k403,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("05")) {
                atilabilecektaslar = "k406,k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k401,k402,k403,k404,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("06")) {
                atilabilecektaslar = "k407,k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            // Rank 07: k408 to k413 first, then k401 to k406.
            if (masadaki_kart.substring(2, 4).equals("07")) {
                atilabilecektaslar = "k408,k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,k406,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("08")) {
                atilabilecektaslar = "k409,k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            // Rank 09: k410 to k413 first, then the eight codes k401 to k408.
            if (masadaki_kart.substring(2, 4).equals("09")) {
                atilabilecektaslar = "k410,k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("10")) {
                atilabilecektaslar = "k411,k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("11")) {
                atilabilecektaslar = "k412,k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            if (masadaki_kart.substring(2, 4).equals("12")) {
                atilabilecektaslar = "k413,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (atilacaktas.equals("")) {
                    atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,";
                    atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }
            }
            // Rank 13: the twelve lower k4 codes only.
            if (masadaki_kart.substring(2, 4).equals("13")) {
                atilabilecektaslar = "k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }
            // KozAt again, before any other suit is offered.
            if (atilacaktas.equals("")) {
                atilacaktas = KozAt(bankodakiili, kozelvesi);
            }
            // k2 and k3 codes, the 26 codes outside suits k1 and k4.
            if (atilacaktas.equals("")) {
                atilabilecektaslar = "k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,";
                atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }
        }
        // Shared fallback for every non-lead call that still has no pick. This includes a
        // masadaki_kart whose prefix is not k1 to k4, which skips all four blocks.
        // YasakliKagitGuncelle(1) runs first, then KozAt is asked again. After a suit block this
        // is the second KozAt call with the same arguments, now made after
        // YasakliKagitGuncelle(1).
        if (atilacaktas.equals("")) {
            Masa.YasakliKagitGuncelle(1);
            atilacaktas = KozAt(bankodakiili, kozelvesi);
        }
        // Final attempt: all 52 codes. Whatever comes back here, "" included, is returned.
        if (atilacaktas.equals("")) {
            atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,k201,k202,k203,k204,k205,k206,k207,k208,k209,k210,k211,k212,k213,k301,k302,k303,k304,k305,k306,k307,k308,k309,k310,k311,k312,k313,k401,k402,k403,k404,k405,k406,k407,k408,k409,k410,k411,k412,k413,";
            atilacaktas = Masa.TasSec(bankodakiili, atilabilecektaslar);
        }
        // At most one suit block ran, so the result comes from that block, from the shared
        // fallback, or is "" when every list came back empty.
        return atilacaktas;
    }

    /**
     * Picks a k1 code for bankodakiili, ranked against kozelvesi. Only characters 2 to 4 of
     * kozelvesi are read, so its suit digit is ignored; it must be "" or at least four characters
     * long. Returns "" when no list yields a code or when the rank is outside 01 to 13.
     */
    public static String KozAt(String bankodakiili, String kozelvesi) {
        // A local result, so unlike Oyna this method never touches atilacaktas; it does overwrite
        // the shared atilabilecektaslar.
        String kozatan = "";
        // No reference card: any of the thirteen k1 codes.
        if (kozelvesi.equals("")) {
            atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
            kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
        } else {
            // Same higher-then-lower order as the suit blocks in Oyna. Example kozelvesi "k305":
            // try k106 to k113, then k101 to k104.
            if (kozelvesi.substring(2, 4).equals("01")) {
                atilabilecektaslar = "k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }
            // Rank 02: k103 to k113, then k101.
            if (kozelvesi.substring(2, 4).equals("02")) {
                atilabilecektaslar = "k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                // The lower k1 codes are tried only when no higher one came back.
                if (kozatan.equals("")) {
                    atilabilecektaslar = "k101,";
                    kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }

            }
            if (kozelvesi.substring(2, 4).equals("03")) {
                atilabilecektaslar = "k104,k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (kozatan.equals("")) {
                    atilabilecektaslar = "k101,k102,";
                    kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }

            }
            if (kozelvesi.substring(2, 4).equals("04")) {
                atilabilecektaslar = "k105,k106,k107,k108,k109,k110,k111,k112,k113,";
                kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (kozatan.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,";
                    kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }

            }
            if (kozelvesi.substring(2, 4).equals("05")) {
                atilabilecektaslar = "k106,k107,k108,k109,k110,k111,k112,k113,";
                kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (kozatan.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,";
                    kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }

            }
            if (kozelvesi.substring(2, 4).equals("06")) {
                atilabilecektaslar = "k107,k108,k109,k110,k111,k112,k113,";
                kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (kozatan.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,";
                    kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }

            }
            if (kozelvesi.substring(2, 4).equals("07")) {
                atilabilecektaslar = "k108,k109,k110,k111,k112,k113,";
                kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (kozatan.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,";
                    kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }

            }
            // Rank 08: the five higher codes k109 to k113, then the seven lower codes k101 to
            // k107.
            if (kozelvesi.substring(2, 4).equals("08")) {
                atilabilecektaslar = "k109,k110,k111,k112,k113,";
                kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (kozatan.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,";
                    kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }

            }
            if (kozelvesi.substring(2, 4).equals("09")) {
                atilabilecektaslar = "k110,k111,k112,k113,";
                kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (kozatan.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,";
                    kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }

            }
            // Rank 10: k111 to k113 first, then the nine codes k101 to k109.
            if (kozelvesi.substring(2, 4).equals("10")) {
                atilabilecektaslar = "k111,k112,k113,";
                kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (kozatan.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,";
                    kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }

            }
            if (kozelvesi.substring(2, 4).equals("11")) {
                atilabilecektaslar = "k112,k113,";
                kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (kozatan.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,";
                    kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }

            }
            if (kozelvesi.substring(2, 4).equals("12")) {
                atilabilecektaslar = "k113,";
                kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                if (kozatan.equals("")) {
                    atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,";
                    kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
                }

            }
            // Rank 13: every lower k1 code in one list, with nothing above to try first.
            if (kozelvesi.substring(2, 4).equals("13")) {
                atilabilecektaslar = "k101,k102,k103,k104,k105,k106,k107,k108,k109,k110,k111,k112,";
                kozatan = Masa.TasSec(bankodakiili, atilabilecektaslar);
            }

        }
        // Returned to Oyna, which treats "" as the signal to move on to its next list.
        return kozatan;
    }
}
