package com.talravan.batak;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Game table screen. ElementleriDiz places the hands of all four players, their taken piles and
 * the middle cards. It creates each card view once and moves it on later calls.
 */
public class Masa extends AppCompatActivity implements View.OnTouchListener, GoogleApiClient.OnConnectionFailedListener {
	int SiraKimde = 0;
	int ekrangenisligi, ekranyuksekligi, tasgenisligi, photo_width, tasyuksekligi, tasgenisligix, tasyuksekligix, oyuncu2left, oyuncu4left, oyuncu1topalinan, oyuncu3topalinan, ortaalantop, oyuncu2leftalinan, oyuncu4leftalinan;
	String OrtadakiTaslar;
	/**
	 * Static, so the value is shared by every Masa instance in the process.
	 */
	public static int YasakliKagitAtilabilir = 0;
	int res_bos, taslarimy1, taslarimy3;
	String Oyuncu1Taslari, Oyuncu1TaslariAlinan, Oyuncu2Taslari, Oyuncu2TaslariAlinan, Oyuncu3Taslari, Oyuncu3TaslariAlinan, Oyuncu4Taslari, Oyuncu4TaslariAlinan;
	int DokunulanTasID = 0;
	int OyunTipi = 0;
	ImageView[] Tas;
	RelativeLayout CustomPopup;
	RelativeLayout Ekran;
	int OyunSecimiAlaniAcik = 0;
	RelativeLayout.LayoutParams params;
	int AsPapazKizCikmayaBasladi = 0;

	/**
	 * Lays out every card group from its comma-separated string. animblock is passed to Animasyon2
	 * for each card that is moved.
	 */
	public void ElementleriDiz(int animblock, int isachine) {
		// Rotation per slot for a row of n cards. Table n holds n angles symmetric around zero,
		// followed by zeros. Even counts repeat 0 in the middle (angles4 is -3, 0, 0, 3), so both
		// middle cards stand upright. Every table has 13 entries, so a row may hold at most 13
		// cards before SonOyuncuAci[i] goes out of bounds.
		double[] angles13 = {-18, -15, -12, -9, -6, -3, 0, 3, 6, 9, 12, 15, 18};
		double[] angles12 = {-15, -12, -9, -6, -3, 0, 0, 3, 6, 9, 12, 15, 0};
		double[] angles11 = {-15, -12, -9, -6, -3, 0, 3, 6, 9, 12, 15, 0, 0};
		double[] angles10 = {-12, -9, -6, -3, 0, 0, 3, 6, 9, 12, 0, 0, 0};
		double[] angles9 = {-12, -9, -6, -3, 0, 3, 6, 9, 12, 0, 0, 0, 0};
		double[] angles8 = {-9, -6, -3, 0, 0, 3, 6, 9, 0, 0, 0, 0, 0};
		double[] angles7 = {-9, -6, -3, 0, 3, 6, 9, 0, 0, 0, 0, 0, 0};
		double[] angles6 = {-6, -3, 0, 0, 3, 6, 0, 0, 0, 0, 0, 0, 0};
		double[] angles5 = {-6, -3, 0, 3, 6, 0, 0, 0, 0, 0, 0, 0, 0};
		double[] angles4 = {-3, 0, 0, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		double[] angles3 = {-3, 0, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		double[] angles2 = {-3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		double[] angles1 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		double[] SonOyuncuAci = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		// A count outside 1 to 13 matches no branch and leaves the all-zero table, so the cards
		// lie flat.
		if (TasSayisi(Oyuncu1Taslari) == 1) {
			SonOyuncuAci = angles1;
		} if(TasSayisi(Oyuncu1Taslari) == 2) {
			SonOyuncuAci = angles2;
		} if(TasSayisi(Oyuncu1Taslari) == 3) {
			SonOyuncuAci = angles3;
		} if(TasSayisi(Oyuncu1Taslari) == 4) {
			SonOyuncuAci = angles4;
		} if(TasSayisi(Oyuncu1Taslari) == 5) {
			SonOyuncuAci = angles5;
		} if(TasSayisi(Oyuncu1Taslari) == 6) {
			SonOyuncuAci = angles6;
		} if(TasSayisi(Oyuncu1Taslari) == 7) {
			SonOyuncuAci = angles7;
		} if(TasSayisi(Oyuncu1Taslari) == 8) {
			SonOyuncuAci = angles8;
		} if(TasSayisi(Oyuncu1Taslari) == 9) {
			SonOyuncuAci = angles9;
		} if(TasSayisi(Oyuncu1Taslari) == 10) {
			SonOyuncuAci = angles10;
		} if(TasSayisi(Oyuncu1Taslari) == 11) {
			SonOyuncuAci = angles11;
		} if(TasSayisi(Oyuncu1Taslari) == 12) {
			SonOyuncuAci = angles12;
		} if(TasSayisi(Oyuncu1Taslari) == 13) {
			SonOyuncuAci = angles13;
		}
		
		// Each entry lowers a card by ekrangenisligi * (1 - cos(angle)), so outer cards sit lower
		// and the hand forms an arc. With a width of 1080, 18 degrees gives 1080 - 1027 = 53 px, 3
		// degrees gives 1080 - 1078 = 2 px, and 0 degrees gives 0.
		int translate = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[0]))))*ekrangenisligi);
		int translate1 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[1]))))*ekrangenisligi);
		int translate2 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[2]))))*ekrangenisligi);
		int translate3 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[3]))))*ekrangenisligi);
		int translate4 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[4]))))*ekrangenisligi);
		int translate5 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[5]))))*ekrangenisligi);
		int translate6 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[6]))))*ekrangenisligi);
		int translate7 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[7]))))*ekrangenisligi);
		int translate8 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[8]))))*ekrangenisligi);
		int translate9 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[9]))))*ekrangenisligi);
		int translate10 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[10]))))*ekrangenisligi);
		int translate11 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[11]))))*ekrangenisligi);
		int translate12 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[12]))))*ekrangenisligi);
		int[] Dizmeler = {translate,translate1,translate2,translate3,translate4,translate5,translate6,translate7,translate8,translate9,translate10,translate11,translate12};
			String OyuncununAtabiliyor;
			OyuncununAtabiliyor = OyuncununAtabilecegiTaslar.Bul(OyunTipi, Oyuncu1Taslari, OrtadakiTaslar, YasakliKagitAtilabilir, AsPapazKiz(Oyuncu1Taslari),AsPapazKizCikmayaBasladi);
			String[] aw = Oyuncu1Taslari.split(",");
			String ayirdigimzkategorilere = "";
			String ayirdigimzkategorilere2 = "";
			// More than 7 cards: the first half goes to the upper row, the rest to the lower row
			for (int i = 0; i < aw.length; i++) {
				if (aw[i].toString().length() > 0) {
					if (aw.length>7) {
					// aw.length / 2 is integer division, so Math.round changes nothing. 13 cards
					// give 6 on top and 7 below; 8 cards give 4 and 4.
					if (i<Math.round(aw.length/2)){
							ayirdigimzkategorilere = ayirdigimzkategorilere+aw[i].toString()+",";
					} else { ayirdigimzkategorilere2=ayirdigimzkategorilere2+aw[i].toString()+",";}
					} else {
						ayirdigimzkategorilere2=ayirdigimzkategorilere2+aw[i].toString()+",";
					}
				}
			}if (TasSayisi(ayirdigimzkategorilere)>0) {
				if (TasSayisi(ayirdigimzkategorilere) == 1) {
					SonOyuncuAci = angles1;
				} if(TasSayisi(ayirdigimzkategorilere) == 2) {
					SonOyuncuAci = angles2;
				} if(TasSayisi(ayirdigimzkategorilere) == 3) {
					SonOyuncuAci = angles3;
				} if(TasSayisi(ayirdigimzkategorilere) == 4) {
					SonOyuncuAci = angles4;
				} if(TasSayisi(ayirdigimzkategorilere) == 5) {
					SonOyuncuAci = angles5;
				} if(TasSayisi(ayirdigimzkategorilere) == 6) {
					SonOyuncuAci = angles6;
				} if(TasSayisi(ayirdigimzkategorilere) == 7) {
					SonOyuncuAci = angles7;
				} if(TasSayisi(ayirdigimzkategorilere) == 8) {
					SonOyuncuAci = angles8;
				} if(TasSayisi(ayirdigimzkategorilere) == 9) {
					SonOyuncuAci = angles9;
				} if(TasSayisi(ayirdigimzkategorilere) == 10) {
					SonOyuncuAci = angles10;
				} if(TasSayisi(ayirdigimzkategorilere) == 11) {
					SonOyuncuAci = angles11;
				} if(TasSayisi(ayirdigimzkategorilere) == 12) {
					SonOyuncuAci = angles12;
				} if(TasSayisi(ayirdigimzkategorilere) == 13) {
					SonOyuncuAci = angles13;
				}
				int translate14 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[0]))))*ekrangenisligi);
				int translate15 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[1]))))*ekrangenisligi);
				int translate16 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[2]))))*ekrangenisligi);
				int translate17 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[3]))))*ekrangenisligi);
				int translate18 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[4]))))*ekrangenisligi);
				int translate19 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[5]))))*ekrangenisligi);
				int translate20 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[6]))))*ekrangenisligi);
				int translate21 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[7]))))*ekrangenisligi);
				int translate22 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[8]))))*ekrangenisligi);
				int translate23 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[9]))))*ekrangenisligi);
				int translate24 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[10]))))*ekrangenisligi);
				int translate25 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[11]))))*ekrangenisligi);
				int translate26 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[12]))))*ekrangenisligi);
				int[] Dizmeler1 = {translate14,translate15,translate16,translate17,translate18,translate19,translate20,translate21,translate22,translate23,translate24,translate25,translate26};
				// Centres a row of n cards that overlap by half a width; the row spans (n + 1)
				// half-widths. With width 1080, card width 200 and 7 cards: (1080 - 8 * 100) / 2 =
				// 140. The cards start at 140, 240 ... 740, and the last ends at 940, which is 140
				// from the right edge.
				int padding = (this.ekrangenisligi - ((TasSayisi(ayirdigimzkategorilere) + 1) * (tasgenisligi / 2)))/ 2;
				// Tas is replaced for every group and only holds views created in this pass;
				// reused views are found by id instead.
				Tas = new ImageView[TasSayisi(ayirdigimzkategorilere)];
				String[] aw2 = ayirdigimzkategorilere.split(",");
				for (int i = 0; i < aw2.length; i++) {
					if (aw2[i].toString().length() > 0) {
						// Each card name maps through TasInt to one view id, looked up across the
						// whole screen. A card that already has a view, even one laid out by
						// another group, is reused and moved rather than added again. The name
						// must therefore give the same id on every call.
						if (findViewById(TasInt(aw2[i].toString())) == null) {
							// getIdentifier returns 0 when no drawable matches, so card names must
							// equal drawable resource names.
							int id = getResources().getIdentifier(aw2[i], "drawable", getPackageName());
							Tas[i] = new ImageView(this);
							Tas[i].setImageResource(id);
							SetRotation(Tas[i], (int) SonOyuncuAci[i]);
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
							params.setMargins(padding + (tasgenisligi / 2 * i), taslarimy1 +Dizmeler1[i], 0, 0);
							TasKaydet(aw2[i].toString(), padding + (tasgenisligi / 2 * i), taslarimy1 +Dizmeler1[i]);
							Tas[i].setLayoutParams(params);

							// While the selection area is open, every card in the hand can be
							// touched. Otherwise, on the local player's turn only the cards
							// returned by Bul stay touchable and the rest are dimmed. When it is
							// not the local player's turn, no card can be touched but all stay
							// fully opaque.
							if (OyunSecimiAlaniAcik == 1) {
								Tas[i].setOnTouchListener(this);
								Tas[i].setAlpha(255);
							} else {
								if (SiraKimde == 1) {
									// A match needs the name followed by a comma, so each entry in
									// the list from Bul must end with one.
									if (OyuncununAtabiliyor.contains(aw2[i].toString() + ",")) {
										Tas[i].setOnTouchListener(this);
										Tas[i].setAlpha(255);
									} else {
										Tas[i].setOnTouchListener(null);
										// ImageView.setAlpha(int) takes 0 to 255, so 96 draws the
										// card at about 38 percent opacity.
										Tas[i].setAlpha(96);
									}
								} else {
									Tas[i].setOnTouchListener(null);
									Tas[i].setAlpha(255);
								}
							}
                            Tas[i].setId(TasInt(aw2[i].toString()));
							Tas[i].setBackgroundResource(R.drawable.bgg);
							Ekran.addView(Tas[i]);
							// Views brought to the front later are drawn on top. Within a row,
							// each card covers the right half of the one before it, and groups
							// placed later in this method cover earlier ones.
							Tas[i].bringToFront();
						} else {
							ImageView asd = (ImageView) findViewById(TasInt(aw2[i].toString()));
							// The view whose id equals DokunulanTasID is left where it is, so the
							// card being touched is not pulled back into its slot. It is still
							// brought to the front.
							if (DokunulanTasID != TasInt(aw2[i].toString())) {
								SetRotation(asd, (int) SonOyuncuAci[i]);
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
								params.setMargins(padding + (tasgenisligi / 2 * i), taslarimy1 +Dizmeler1[i], 0, 0);
								Animasyon2(animblock, asd, params, params.leftMargin, params.topMargin);
								TasKaydet(aw2[i].toString(), padding + (tasgenisligi / 2 * i), taslarimy1 +Dizmeler1[i]);
								int id = getResources().getIdentifier(aw2[i], "drawable", getPackageName());
								asd.setImageResource(id);
								if (OyunSecimiAlaniAcik == 1) {
									asd.setOnTouchListener(this);
									asd.setAlpha(255);
								} else {
									if (SiraKimde == 1) {
										if (OyuncununAtabiliyor.contains(aw2[i].toString() + ",")) {
											asd.setOnTouchListener(this);
											asd.setAlpha(255);
										} else {
											asd.setOnTouchListener(null);
											asd.setAlpha(96);
										}
									} else {
										asd.setOnTouchListener(null);
										asd.setAlpha(255);
									}
								}
							}
							asd.bringToFront();
						}
					}
				}
			} if (TasSayisi(ayirdigimzkategorilere2)>0){
			if (TasSayisi(ayirdigimzkategorilere2) == 1) {
				SonOyuncuAci = angles1;
			} if(TasSayisi(ayirdigimzkategorilere2) == 2) {
				SonOyuncuAci = angles2;
			} if(TasSayisi(ayirdigimzkategorilere2) == 3) {
				SonOyuncuAci = angles3;
			} if(TasSayisi(ayirdigimzkategorilere2) == 4) {
				SonOyuncuAci = angles4;
			} if(TasSayisi(ayirdigimzkategorilere2) == 5) {
				SonOyuncuAci = angles5;
			} if(TasSayisi(ayirdigimzkategorilere2) == 6) {
				SonOyuncuAci = angles6;
			} if(TasSayisi(ayirdigimzkategorilere2) == 7) {
				SonOyuncuAci = angles7;
			} if(TasSayisi(ayirdigimzkategorilere2) == 8) {
				SonOyuncuAci = angles8;
			} if(TasSayisi(ayirdigimzkategorilere2) == 9) {
				SonOyuncuAci = angles9;
			} if(TasSayisi(ayirdigimzkategorilere2) == 10) {
				SonOyuncuAci = angles10;
			} if(TasSayisi(ayirdigimzkategorilere2) == 11) {
				SonOyuncuAci = angles11;
			} if(TasSayisi(ayirdigimzkategorilere2) == 12) {
				SonOyuncuAci = angles12;
			} if(TasSayisi(ayirdigimzkategorilere2) == 13) {
				SonOyuncuAci = angles13;
			}
			int translate14 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[0]))))*ekrangenisligi);
			int translate15 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[1]))))*ekrangenisligi);
			int translate16 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[2]))))*ekrangenisligi);
			int translate17 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[3]))))*ekrangenisligi);
			int translate18 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[4]))))*ekrangenisligi);
			int translate19 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[5]))))*ekrangenisligi);
			int translate20 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[6]))))*ekrangenisligi);
			int translate21 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[7]))))*ekrangenisligi);
			int translate22 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[8]))))*ekrangenisligi);
			int translate23 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[9]))))*ekrangenisligi);
			int translate24 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[10]))))*ekrangenisligi);
			int translate25 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[11]))))*ekrangenisligi);
			int translate26 = ekrangenisligi-(int)((Math.cos(Math.abs(Math.toRadians(SonOyuncuAci[12]))))*ekrangenisligi);
			int[] Dizmeler1 = {translate14,translate15,translate16,translate17,translate18,translate19,translate20,translate21,translate22,translate23,translate24,translate25,translate26};
			int padding = (this.ekrangenisligi - ((TasSayisi(ayirdigimzkategorilere2) + 1) * (tasgenisligi / 2)))/ 2;
			Tas = new ImageView[TasSayisi(ayirdigimzkategorilere2)];
			String[] aw2 = ayirdigimzkategorilere2.split(",");
			for (int i = 0; i < aw2.length; i++) {
				if (aw2[i].toString().length() > 0) {
					if (findViewById(TasInt(aw2[i].toString())) == null) {
						int id = getResources().getIdentifier(aw2[i], "drawable", getPackageName());
						Tas[i] = new ImageView(this);
						Tas[i].setImageResource(id);
						SetRotation(Tas[i], (int) SonOyuncuAci[i]);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
						// The lower row sits half a card height below the upper row, so its cards
						// cover the lower half of the cards above.
						params.setMargins((tasgenisligi / 2 * i) + padding, taslarimy1 + tasyuksekligi / 2 + Dizmeler1[i], 0, 0);
						TasKaydet(aw2[i].toString(), (tasgenisligi / 2 * i) + padding, taslarimy1 + tasyuksekligi / 2 + Dizmeler1[i]);
						Tas[i].setLayoutParams(params);

						if (OyunSecimiAlaniAcik == 1) {
							Tas[i].setOnTouchListener(this);
							Tas[i].setAlpha(255);
						} else {
							if (SiraKimde == 1) {
								if (OyuncununAtabiliyor.contains(aw2[i].toString() + ",")) {
									Tas[i].setOnTouchListener(this);
									Tas[i].setAlpha(255);
								} else {
									Tas[i].setOnTouchListener(null);
									Tas[i].setAlpha(96);
								}
							} else {
								Tas[i].setOnTouchListener(null);
								Tas[i].setAlpha(255);
							}
						}
                        Tas[i].setId(TasInt(aw2[i].toString()));
						Tas[i].setBackgroundResource(R.drawable.bgg);
						Ekran.addView(Tas[i]);
						Tas[i].bringToFront();
					} else {
						ImageView asd = (ImageView) findViewById(TasInt(aw2[i].toString()));
						if (DokunulanTasID != TasInt(aw2[i].toString())) {
							SetRotation(asd, (int) SonOyuncuAci[i]);
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligi, tasyuksekligi);
							params.setMargins((tasgenisligi / 2 * i) + padding, taslarimy1 + tasyuksekligi / 2 + Dizmeler1[i], 0, 0);
							Animasyon2(animblock, asd, params, params.leftMargin, params.topMargin);
							TasKaydet(aw2[i].toString(), (tasgenisligi / 2 * i) + padding, taslarimy1 + tasyuksekligi / 2 + Dizmeler1[i]);
							int id = getResources().getIdentifier(aw2[i], "drawable", getPackageName());
							asd.setImageResource(id);
							if (OyunSecimiAlaniAcik == 1) {
								asd.setOnTouchListener(this);
								asd.setAlpha(255);
							} else {
								if (SiraKimde == 1) {
									if (OyuncununAtabiliyor.contains(aw2[i].toString() + ",")) {
										asd.setOnTouchListener(this);
										asd.setAlpha(255);
									} else {
										asd.setOnTouchListener(null);
										asd.setAlpha(96);
									}
								} else {
									asd.setOnTouchListener(null);
									asd.setAlpha(255);
								}
							}
						}
						asd.bringToFront();
					}
				}
			}
		}

		if (TasSayisi(Oyuncu2Taslari) > 0) {
			// Centres the column vertically the same way as the hand rows. The step is half the
			// card width because the cards are turned 90 degrees. The column is then lifted by one
			// and a half photo widths.
			int padding2 = ((((ekranyuksekligi - ((TasSayisi(Oyuncu2Taslari) + 1) * ((tasgenisligix) / 2)))) / 2)) - (photo_width * 3 / 2);
			Tas = new ImageView[TasSayisi(Oyuncu2Taslari)];
			String[] aw3 = Oyuncu2Taslari.split(",");
			for (int i = 0; i < aw3.length; i++) {
				if (aw3[i].toString().length() > 0) {
					if (findViewById(TasInt(aw3[i].toString())) == null) {
						// Opponents' cards always show res_bos rather than their own drawable.
						int id = res_bos;
						Tas[i] = new ImageView(this);
						Tas[i].setImageResource(id);
						SetRotation(Tas[i], 90);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligix, tasyuksekligix);
						// Player 2's column ends photo_width / 10 to the left of oyuncu2left.
						params.setMargins((oyuncu2left - tasgenisligix) - photo_width / 10, ((tasgenisligix / 2 * i) + padding2), 0, 0);
						TasKaydet(aw3[i].toString(), (oyuncu2left - tasgenisligix) - photo_width / 10, ((tasgenisligix / 2 * i) + padding2));
						Tas[i].setLayoutParams(params);
						Tas[i].setOnTouchListener(this);
                        Tas[i].setId(TasInt(aw3[i].toString()));
						Tas[i].setBackgroundResource(R.drawable.bgg);
						Ekran.addView(Tas[i]);
						Tas[i].bringToFront();
					} else {
						ImageView asd = (ImageView) findViewById(TasInt(aw3[i].toString()));
						if (DokunulanTasID != TasInt(aw3[i].toString())) {
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligix, tasyuksekligix);
							params.setMargins((oyuncu2left - tasgenisligix) - (photo_width / 10), (padding2 + (tasgenisligix / 2 * i)), 0, 0);
							Animasyon2(animblock, asd, params, params.leftMargin, params.topMargin);
							TasKaydet(aw3[i].toString(), (oyuncu2left - tasgenisligix) - (photo_width / 10), (padding2 + (tasgenisligix / 2 * i)));
							asd.setImageResource(res_bos);
							SetRotation(asd, 90);
							asd.setOnTouchListener(this);
						}
						asd.bringToFront();
					}
				}
			}
		}


		if (TasSayisi(Oyuncu3Taslari) > 0) {
			int padding3 = (this.ekrangenisligi - ((TasSayisi(Oyuncu3Taslari) + 1) * (tasgenisligix / 2)))/ 2;
			Tas = new ImageView[TasSayisi(Oyuncu3Taslari)];
			String[] aw5 = Oyuncu3Taslari.split(",");
			for (int i = 0; i < aw5.length; i++) {
				if (aw5[i].toString().length() > 0) {
					if (findViewById(TasInt(aw5[i].toString())) == null) {
						int id = res_bos;
						Tas[i] = new ImageView(this);
						Tas[i].setImageResource(id);
						SetRotation(Tas[i], 0);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligix, tasyuksekligix);
						params.setMargins((tasgenisligix / 2 * i) + padding3, taslarimy3, 0, 0);
						TasKaydet(aw5[i].toString(), (tasgenisligix / 2 * i) + padding3, taslarimy3);
						Tas[i].setLayoutParams(params);
						Tas[i].setOnTouchListener(this);
						Tas[i].setId(TasInt(aw5[i].toString()));
						Tas[i].setBackgroundResource(R.drawable.bgg);
						Ekran.addView(Tas[i]);
						Tas[i].bringToFront();
					} else {
						ImageView asd = (ImageView) findViewById(TasInt(aw5[i].toString()));
						if (DokunulanTasID != TasInt(aw5[i].toString())) {
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligix, tasyuksekligix);
							params.setMargins((tasgenisligix / 2 * i) + padding3, taslarimy3, 0, 0);
							Animasyon2(animblock, asd, params, params.leftMargin, params.topMargin);
							TasKaydet(aw5[i].toString(), (tasgenisligix / 2 * i) + padding3, taslarimy3);
							asd.setImageResource(res_bos);
							SetRotation(asd, 0);
							asd.setOnTouchListener(this);
						}
						asd.bringToFront();
					}

				}
			}
		}


		if (TasSayisi(Oyuncu4Taslari) > 0) {
			int padding4 = ((((ekranyuksekligi - ((TasSayisi(Oyuncu4Taslari) + 1) * ((tasgenisligix) / 2)))) / 2)) - (photo_width * 3 / 2);
			Tas = new ImageView[TasSayisi(Oyuncu4Taslari)];
			String[] aw7 = Oyuncu4Taslari.split(",");
			for (int i = 0; i < aw7.length; i++) {
				if (aw7[i].toString().length() > 0) {
					if (findViewById(TasInt(aw7[i].toString())) == null) {
						int id = res_bos;
						Tas[i] = new ImageView(this);
						Tas[i].setImageResource(id);
						SetRotation(Tas[i], 90);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligix, tasyuksekligix);
						// Player 4's column starts photo_width / 10 to the right of the photo that
						// begins at oyuncu4left.
						params.setMargins((oyuncu4left + photo_width) + (photo_width / 10), ((tasgenisligix / 2 * i) + padding4), 0, 0);

						TasKaydet(aw7[i].toString(), (oyuncu4left + photo_width) + (photo_width / 10), ((tasgenisligix / 2 * i) + padding4));
						Tas[i].setLayoutParams(params);
						Tas[i].setOnTouchListener(this);
						Tas[i].setId(TasInt(aw7[i].toString()));
						Tas[i].setBackgroundResource(R.drawable.bgg);
						Ekran.addView(Tas[i]);
						Tas[i].bringToFront();
					} else {
						ImageView asd = (ImageView) findViewById(TasInt(aw7[i].toString()));
						if (DokunulanTasID != TasInt(aw7[i].toString())) {
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tasgenisligix, tasyuksekligix);
							params.setMargins((oyuncu4left + photo_width) + (photo_width / 10), (padding4 + (tasgenisligix / 2 * i)), 0, 0);
							Animasyon2(animblock, asd, params, params.leftMargin, params.topMargin);
							TasKaydet(aw7[i].toString(), (oyuncu4left + photo_width) + (photo_width / 10), (padding4 + (tasgenisligix / 2 * i)));
							asd.setImageResource(res_bos);
							SetRotation(asd, 90);
							asd.setOnTouchListener(this);
						}
						asd.bringToFront();
					}
				}
			}
		}


		// Taken cards are asdasd high and 110/155 of that wide. With photo_width 200: asdasd = 80,
		// width = 8800 / 155 = 56, and the step is 28 for game types 1 to 4 and 56 otherwise.
		int asdasd = this.photo_width * 2 / 5;
		int altigitahtipi5;

			// Game types 1-4 stack the taken cards twice as tightly
			if(OyunTipi==1) {
				altigitahtipi5=2;
			} else if (OyunTipi==2) {
				altigitahtipi5=2;
			} else if (OyunTipi==3) {
				altigitahtipi5=2;
			} else if (OyunTipi==4)
			{
				altigitahtipi5=2;
			} else {altigitahtipi5=1;}



		if (TasSayisi(Oyuncu1TaslariAlinan) > 0) {
			int wd = this.ekrangenisligi;
			int he = TasSayisi(Oyuncu1TaslariAlinan);
			int width2 = asdasd * 110 / 155;
			int aralik2 = width2/altigitahtipi5;
			// Math.round receives an int here, so the division has already truncated.
			int padding3 = Math.round((wd - ((he + 1) * aralik2)) / 2);
			Tas = new ImageView[TasSayisi(Oyuncu1TaslariAlinan)];
			String[] aw8 = Oyuncu1TaslariAlinan.split(",");
			for (int i = 0; i < aw8.length; i++) {
				if (aw8[i].toString().length() > 0) {
						if (findViewById(TasInt(aw8[i].toString())) == null) {
							int id = res_bos;
							Tas[i] = new ImageView(this);
							Tas[i].setImageResource(id);
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width2, asdasd);
							params.setMargins((i * aralik2) + padding3, oyuncu1topalinan, 0, 0);
							TasKaydet(aw8[i].toString(), (i * aralik2) + padding3, oyuncu1topalinan);
							Tas[i].setLayoutParams(params);
							Tas[i].setOnTouchListener(null);
							Tas[i].setId(TasInt(aw8[i].toString()));
							Tas[i].setBackgroundResource(R.drawable.bgg);
							SetRotation(Tas[i], 0);
							Ekran.addView(Tas[i]);
							Tas[i].bringToFront();
						} else {
							ImageView asd = (ImageView) findViewById(TasInt(aw8[i].toString()));
							if (DokunulanTasID != TasInt(aw8[i].toString())) {
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width2, asdasd);
								params.setMargins((padding3 + (i * aralik2)), oyuncu1topalinan, 0, 0);
								Animasyon2(animblock, asd, params, params.leftMargin, params.topMargin);
								TasKaydet(aw8[i].toString(), (i * aralik2) + padding3, oyuncu1topalinan);
								asd.setImageResource(res_bos);
								SetRotation(asd, 0);
								asd.setOnTouchListener(null);
							}
							asd.bringToFront();
						}

				}
			}
		}

		if (TasSayisi(Oyuncu2TaslariAlinan) > 0) {
			int he = this.ekranyuksekligi;
			int wd = TasSayisi(Oyuncu2TaslariAlinan);
			int width3 = asdasd * 110 / 155;
			int aralik3 = width3/altigitahtipi5;
			// Side piles are centred on the screen height and then lifted by one photo width.
			int padding4 = Math.round(((he - ((wd + 1) * aralik3)) / 2)) - photo_width;
			Tas = new ImageView[TasSayisi(Oyuncu2TaslariAlinan)];
			String[] aw9 = Oyuncu2TaslariAlinan.split(",");

			for (int i = 0; i < aw9.length; i++) {
				if (aw9[i].toString().length() > 0) {
					if (findViewById(TasInt(aw9[i].toString())) == null) {
						int id = res_bos;
						Tas[i] = new ImageView(this);
						Tas[i].setImageResource(id);
						SetRotation(Tas[i], 90);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width3, asdasd);
						params.setMargins(oyuncu2leftalinan, ((i * aralik3) + padding4), 0, 0);
						TasKaydet(aw9[i].toString(), oyuncu2leftalinan, ((i * aralik3) + padding4));
						Tas[i].setLayoutParams(params);
						Tas[i].setOnTouchListener(null);
						Tas[i].setId(TasInt(aw9[i].toString()));
						Tas[i].setBackgroundResource(R.drawable.bgg);
						Ekran.addView(Tas[i]);
						Tas[i].bringToFront();
					} else {
						ImageView asd = (ImageView) findViewById(TasInt(aw9[i].toString()));
						if (DokunulanTasID != TasInt(aw9[i].toString())) {
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width3, asdasd);
							params.setMargins((oyuncu2leftalinan), (padding4 + (i * aralik3)), 0, 0);
							Animasyon2(animblock, asd, params, params.leftMargin, params.topMargin);
							TasKaydet(aw9[i].toString(), oyuncu2leftalinan, (padding4 + (i * aralik3)));
							asd.setImageResource(res_bos);
							SetRotation(asd, 90);
							asd.setOnTouchListener(null);
						}
						asd.bringToFront();
					}

				}
			}
		}

		if (TasSayisi(Oyuncu3TaslariAlinan) > 0) {
			int wd = this.ekrangenisligi;
			int he = TasSayisi(Oyuncu3TaslariAlinan);
			int width4 = asdasd * 110 / 155;
			int aralik4 = width4/altigitahtipi5;
			int padding5 = Math.round((wd - ((he + 1) * aralik4)) / 2);
			Tas = new ImageView[TasSayisi(Oyuncu3TaslariAlinan)];
			String[] aw10 = Oyuncu3TaslariAlinan.split(",");
			for (int i = 0; i < aw10.length; i++) {
				if (aw10[i].toString().length() > 0) {
					if (findViewById(TasInt(aw10[i].toString())) == null) {
						int id = res_bos;
						Tas[i] = new ImageView(this);
						Tas[i].setImageResource(id);
						SetRotation(Tas[i], 0);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width4, asdasd);
						params.setMargins((i * aralik4) + padding5, oyuncu3topalinan, 0, 0);
						TasKaydet(aw10[i].toString(), (i * aralik4) + padding5, oyuncu3topalinan);
						Tas[i].setLayoutParams(params);
						Tas[i].setOnTouchListener(this);
						Tas[i].setId(TasInt(aw10[i].toString()));
						Tas[i].setBackgroundResource(R.drawable.bgg);
						Ekran.addView(Tas[i]);
						Tas[i].bringToFront();
					} else {
						ImageView asd = (ImageView) findViewById(TasInt(aw10[i].toString()));
						if (DokunulanTasID != TasInt(aw10[i].toString())) {
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width4, asdasd);
							params.setMargins((padding5 + (i * aralik4)), oyuncu3topalinan, 0, 0);
							Animasyon2(animblock, asd, params, params.leftMargin, params.topMargin);

							TasKaydet(aw10[i].toString(), (i * aralik4) + padding5, oyuncu3topalinan);

							asd.setImageResource(res_bos);
							SetRotation(asd, 0);
							asd.setOnTouchListener(this);
						}
						asd.bringToFront();
					}

				}
			}
		}

		if (TasSayisi(Oyuncu4TaslariAlinan) > 0) {
			int he = this.ekranyuksekligi;
			int wd = TasSayisi(Oyuncu4TaslariAlinan);
			int width5 = asdasd * 110 / 155;
			int aralik5 = width5/altigitahtipi5;
			int padding6 = Math.round(((he - ((wd + 1) * aralik5)) / 2)) - this.photo_width;
			Tas = new ImageView[TasSayisi(Oyuncu4TaslariAlinan)];
			String[] aw11 = Oyuncu4TaslariAlinan.split(",");
			for (int i = 0; i < aw11.length; i++) {
				if (aw11[i].toString().length() > 0) {
						if (findViewById(TasInt(aw11[i].toString())) == null) {
							int id = res_bos;
							Tas[i] = new ImageView(this);
							Tas[i].setImageResource(id);
							SetRotation(Tas[i], 90);
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width5, asdasd);
							params.setMargins(oyuncu4leftalinan, ((i * aralik5) + padding6), 0, 0);
							TasKaydet(aw11[i].toString(), oyuncu4leftalinan, ((i * aralik5) + padding6));
							Tas[i].setLayoutParams(params);
							Tas[i].setOnTouchListener(this);
							Tas[i].setId(TasInt(aw11[i].toString()));
							Tas[i].setBackgroundResource(R.drawable.bgg);
							Ekran.addView(Tas[i]);
							Tas[i].bringToFront();
						} else {
							ImageView asd = (ImageView) findViewById(TasInt(aw11[i].toString()));
							if (DokunulanTasID != TasInt(aw11[i].toString())) {
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width5, asdasd);
								params.setMargins((oyuncu4leftalinan), (padding6 + (i * aralik5)), 0, 0);
								Animasyon2(animblock, asd, params, params.leftMargin, params.topMargin);

								TasKaydet(aw11[i].toString(), oyuncu4leftalinan, (padding6 + (i * aralik5)));

								asd.setImageResource(res_bos);
								SetRotation(asd, 90);
								asd.setOnTouchListener(this);

							}
							asd.bringToFront();
						}

				}
			}
		}

		// Middle cards are drawn at four fifths of a hand card's size and overlap by half their
		// own width.
		int w5 = tasgenisligi * 4 / 5;
		int h5 = tasyuksekligi * 4 / 5;
		if (TasSayisi(OrtadakiTaslar) > 0) {
			int wd = this.ekrangenisligi;

			int he = TasSayisi(OrtadakiTaslar);
			int width = w5/2;

			int padding = Math.round((wd - ((he + 1) * width)) / 2);

			Tas = new ImageView[TasSayisi(OrtadakiTaslar)];
			String[] arr = OrtadakiTaslar.split(",");
			for (int i = 0; i < arr.length; i++) {
				if (arr[i].toString().length() > 0) {
						if (findViewById(TasInt(arr[i].toString())) == null) {
							int id = getResources().getIdentifier(arr[i], "drawable", getPackageName());
							Tas[i] = new ImageView(this);
							Tas[i].setImageResource(id);
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w5, h5);
							params.setMargins((i * width) + padding, ortaalantop, 0, 0);
							TasKaydet(arr[i].toString(), (i * width) + padding, ortaalantop);
							Tas[i].setLayoutParams(params);
							Tas[i].setOnTouchListener(this);
							Tas[i].setId(TasInt(arr[i].toString()));
							Tas[i].setBackgroundResource(R.drawable.bgg);
							Ekran.addView(Tas[i]);
							Tas[i].bringToFront();
						} else {
							ImageView asd = (ImageView) findViewById(TasInt(arr[i].toString()));
							if (DokunulanTasID != TasInt(arr[i].toString())) {
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w5, h5);
								params.setMargins((padding + (i * width)), ortaalantop, 0, 0);
								Animasyon2(animblock, asd, params, params.leftMargin, params.topMargin);
								TasKaydet(arr[i].toString(), (i * width) + padding, ortaalantop);
								int id = getResources().getIdentifier(arr[i].toString(), "drawable", getPackageName());
								asd.setImageResource(id);
								asd.setOnTouchListener(this);
							}
							// This runs for the touched card too, so a middle card always ends up
							// upright.
							SetRotation(asd, 0);
							asd.bringToFront();
						}

				}
			}
		}


		// Each bringToFront above can put a card over the popup, so an open popup is raised last
		// to stay on top.
		if (CustomPopup.getVisibility() == View.VISIBLE) {
			CustomPopup.bringToFront();
		}
	}
}
