package com.ralnolix.trix;
import android.util.Log;

import com.ralnolix.andengine.MazziSprite;

import java.util.ArrayList;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Activity that drives one hand of the card game: picks the contract for the dealer, shows its
 * label, then starts play or the duplication step once the label animation ends.
 */
public class TrixGame extends BaseGameActivity {

	// ===========================================================
	// Fields
	// ===========================================================

	int playerloop = 0;
	boolean nextmayhave = false;

	private ChangeableText mGameText;

	public static float gameSpeed;
	int playerTurn = 1;

	boolean modifierFinished = false;

	public static GameType orderType = GameType.TRIX;
	Options gameOptions = Options.getInstance();

	ArrayList<Player> players;

	ArrayList<Integer> currentOrdinal = new ArrayList<Integer>();

	boolean kingDublicated = false;

	boolean gameEnded = false;

	// ===========================================================
	// Methods
	// ===========================================================


	private void clearDuplicatedQueen(int qCDuplicated) {
		
		// Maps a 1-based queen number to its 0-based slot in every player's queen flags; values
		// outside 1..4 change nothing. Assumes four players each with at least four flags.
		switch(qCDuplicated){
		case 1:
			players.get(0).getHasQueens().set(0, false);
			players.get(1).getHasQueens().set(0, false);
			players.get(2).getHasQueens().set(0, false);
			players.get(3).getHasQueens().set(0, false);
			break;

		case 2:
			players.get(0).getHasQueens().set(1, false);
			players.get(1).getHasQueens().set(1, false);
			players.get(2).getHasQueens().set(1, false);
			players.get(3).getHasQueens().set(1, false);
			break;

		case 3:
			players.get(0).getHasQueens().set(2, false);
			players.get(1).getHasQueens().set(2, false);
			players.get(2).getHasQueens().set(2, false);
			players.get(3).getHasQueens().set(2, false);
			
			break;
		case 4:
			players.get(0).getHasQueens().set(3, false);
			players.get(1).getHasQueens().set(3, false);
			players.get(2).getHasQueens().set(3, false);
			players.get(3).getHasQueens().set(3, false);
			break;

		}

	}


	void chooseGame(){
		
		// All five scores are taken from the same hand (the player whose turn it is) before any
		// branch runs, so every rule below compares the same cards.
		int basicKing=King.getBasicKing(players.get(playerTurn).getCards());
		int basicQueens=Queens.getBasicQueens(players.get(playerTurn).getCards());
		int basicTrix=Trix.getBasicTrix(players.get(playerTurn).getCards());
		int basicDiamonds=Diamonds.getBasicDiamonds(players.get(playerTurn).getCards());
		int basicLotoosh=Lotoosh.getBasicLotoosh(players.get(playerTurn).getCards());
		
		// Game type 0 uses the five single contracts; any other value chooses only between TRIX
		// and COMPLEX.
		if(gameOptions.getGameType() == 0){
		// Branch order is the priority: earlier tests win even when a later one also matches, so
		// reordering changes which contract is chosen for the same hand.
		if(basicKing>basicQueens&&basicKing>=basicTrix&& isAvalableOrder(GameType.HEART_KING)){
			mGameText.setText("\ufe94\ufe92\ufedc\ufedf\ufe8d \ufea6\ufef4\ufeb7");
			orderType = GameType.HEART_KING;
		}else if(basicTrix==200 && isAvalableOrder(GameType.TRIX)){
			mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
			orderType = GameType.TRIX;
		}else if(basicKing>0&basicKing>basicQueens&& isAvalableOrder(GameType.HEART_KING)){
			mGameText.setText("\ufe94\ufe92\ufedc\ufedf\ufe8d \ufea6\ufef4\ufeb7");
			orderType = GameType.HEART_KING;
		}else if(basicQueens>0&& isAvalableOrder(GameType.QUEENS)){
			mGameText.setText("\ufe95\ufe8e\ufee8\ufe91");
			orderType = GameType.QUEENS;
		}else if(basicTrix==150&& isAvalableOrder(GameType.TRIX)){
			mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
			orderType = GameType.TRIX;
		}else if(basicLotoosh==100&& isAvalableOrder(GameType.COLLECTIONS)){
			mGameText.setText("\ufeb5\ufeee\ufec4\ufedf");
			orderType = GameType.COLLECTIONS;
		}else if(basicDiamonds>20&& isAvalableOrder(GameType.DIAMONDS)){
			mGameText.setText("\ufef1\ufead\ufe8e\ufee8\ufef3\ufea9");
			orderType = GameType.DIAMONDS;
		}else if(basicLotoosh==80 && isAvalableOrder(GameType.COLLECTIONS)){
			mGameText.setText("\ufeb5\ufeee\ufec4\ufedf");
			orderType = GameType.COLLECTIONS;
		}else if(basicTrix==100&& isAvalableOrder(GameType.TRIX)){
			mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
			orderType = GameType.TRIX;
		}else if(basicQueens==0&& isAvalableOrder(GameType.QUEENS)){
			mGameText.setText("\ufe95\ufe8e\ufee8\ufe91");
			orderType = GameType.QUEENS;
			
		}else if(basicLotoosh==60&& isAvalableOrder(GameType.COLLECTIONS)){
			mGameText.setText("\ufeb5\ufeee\ufec4\ufedf");
			orderType = GameType.COLLECTIONS;
		}else if(basicKing==0&&basicQueens<0&&basicTrix==50&&basicDiamonds<60&& isAvalableOrder(GameType.HEART_KING)){
			mGameText.setText("\ufe94\ufe92\ufedc\ufedf\ufe8d \ufea6\ufef4\ufeb7");
			orderType = GameType.HEART_KING;
		}
		else if(isAvalableOrder(GameType.DIAMONDS) ){
			mGameText.setText("\ufef1\ufead\ufe8e\ufee8\ufef3\ufea9");
			orderType = GameType.DIAMONDS;
		}else if(isAvalableOrder(GameType.COLLECTIONS)){
			mGameText.setText("\ufeb5\ufeee\ufec4\ufedf");
			orderType = GameType.COLLECTIONS;
		}else if(isAvalableOrder(GameType.QUEENS)){
			mGameText.setText("\ufe95\ufe8e\ufee8\ufe91");
			orderType = GameType.QUEENS;
		}else if(isAvalableOrder(GameType.TRIX)){
			mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
			orderType = GameType.TRIX;
		}
		else if(isAvalableOrder(GameType.HEART_KING)){
			mGameText.setText("\ufe94\ufe92\ufedc\ufedf\ufe8d \ufea6\ufef4\ufeb7");
			orderType = GameType.HEART_KING;
		}
		}else {
			if(basicTrix==200 && isAvalableOrder(GameType.TRIX)){
				mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
				orderType = GameType.TRIX;
			}else if(basicTrix==50&&isAvalableOrder(GameType.COMPLEX)){
				mGameText.setText("\ufeb2\ufedc\ufee0\ufe92\ufee3\ufeee\ufedb");
				orderType = GameType.COMPLEX;
			}else if(basicKing==150 && basicQueens>0 && isAvalableOrder(GameType.COMPLEX)){
				mGameText.setText("\ufeb2\ufedc\ufee0\ufe92\ufee3\ufeee\ufedb");
				orderType = GameType.COMPLEX;
			}else  if(basicLotoosh>80&&basicDiamonds>60 && isAvalableOrder(GameType.COMPLEX)){
				mGameText.setText("\ufeb2\ufedc\ufee0\ufe92\ufee3\ufeee\ufedb");
				orderType = GameType.COMPLEX;
			}else if(basicKing<0 && isAvalableOrder(GameType.TRIX)){
				mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
				orderType = GameType.TRIX;
				}else	if(isAvalableOrder(GameType.TRIX)){
					mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
					orderType = GameType.TRIX;
				}else	if(isAvalableOrder(GameType.COMPLEX)){
					mGameText.setText("\ufeb2\ufedc\ufee0\ufe92\ufee3\ufeee\ufedb");
					orderType = GameType.COMPLEX;
				}
		}
		// Must run after orderType is set, since it acts on the contract just chosen; the
		// animation that follows reads orderType when it finishes.
		removeOrder();
		makeGameTextModifier();
	}
	private void makeEndGameTextModifier() {

		// Short settle animation lasting gameSpeed seconds; when it ends, the cards are reset and
		// a new round is dealt unless the game has ended.
		mGameText.registerEntityModifier(new ScaleModifier(gameSpeed, 1.1f,
				1.0f, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> arg0,
							IEntity arg1) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> arg0,
							IEntity arg1) {

						// Stops a finished animation from dealing a new round after the game is
						// over.
						if (gameEnded) {
							return;
						}

						resetcards();
						el3abJdede();

					}
				}));

	}
	private void makeGameTextModifier() {

		// Enlarges the contract label from 4x back to 1x over one second; all play for the round
		// starts from this listener, so nothing moves before the label has been shown.
		mGameText.registerEntityModifier(new ScaleModifier(1.0f, 4.0f,
				1.0f, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> arg0,
							IEntity arg1) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> arg0,
							IEntity arg1) {

						if (gameEnded) {
							return;
						}

						Log.d("loop value action 1",
								Integer.toString(playerloop));

						// When checkFresh holds for the chosen contract, it is put back as
						// available and a dialog is shown in place of starting play.
						if (checkFresh(orderType)) {
							addOrder();

							showFreshDialog();

						} else {
							// Player 0 is the human: their turn only enables touch (or the
							// duplication choice), while the other seats play a card automatically
							// in the else branch.
							if (playerTurn == 0) {
								modifierFinished = true;

								if (orderType == GameType.TRIX) {
									// TRIX restarts the pass-loop counter before the human plays
									// so earlier passes are not counted again.
									playerloop = 0;
									Log.d("loop value action 2",
											Integer.toString(playerloop));
									enableAvailableCardsTouch();

								} else if(orderType == GameType.HEART_KING){
									if (gameOptions.allowDuplication ) {
										
										for (int i = 0; i < players.size(); i++) {
											if (isHasKing(players.get(i))) {
												// Seat 0 holding the king gets the choice list; for
												// other seats the AI decides, and touch is enabled
												// after each AI seat that holds the king is handled.
												if (i == 0) {

													
														showDuplicateList();
													

												} else {
													King king = new King();
													ArrayList<MazziSprite> arrayList = king
															.duplicateCards(players
																	.get(i));
													// A null or empty result means the seat chose not to
													// duplicate, so the king flag and display stay as
													// they were.
													if (arrayList != null && arrayList.size() > 0) {
														kingDublicated = true;
														players.get(i).setHasKing(
																true);
														showDuplicatedCard(
																arrayList, i);
													}

													enableCardsTouch();
												}
											}
										}
									} else {
										enableCardsTouch();
									}
								}else if(orderType == GameType.QUEENS){
									if (gameOptions.allowDuplication) {
										
										// If the human holds a queen, the choice dialog comes
										// first and nextmayhave marks that AI seats still need
										// handling afterwards; otherwise AI seats 1..3 decide now.
										if(isHasQueen(players.get(0))){
											showDuplicateQueenList();
											nextmayhave = true;
										}else{
											for (int i = 1; i < players.size(); i++) {
												Queens queens = new Queens();
												ArrayList<MazziSprite> arrayList = queens
														.duplicateCards(players.get(i));
												if (arrayList != null && arrayList.size() > 0) {
													showDuplicatedCardQueens(arrayList, i);
												}
											}
											enableCardsTouch();
										}
									}else{
										enableCardsTouch();
									}
								}else if(orderType == GameType.COMPLEX){
									if (gameOptions.allowDuplication) {
									
										if(isHasQueenOrKing(players.get(0))){
											showDuplicateComplexList();
											nextmayhave = true;
										}else{
											for (int i = 1; i < players.size(); i++) {
												Complex complex = new Complex();
												ArrayList<MazziSprite> arrayList = complex
														.duplicateCards(players.get(i));
												if (arrayList != null && arrayList.size() > 0) {
													showDuplicatedCardComplex(arrayList, i);
												}
											}
											enableCardsTouch();
										}
									}else{
										enableCardsTouch();
									}
								}
								
								else {

									enableCardsTouch();

								}
							} else {

								switch (orderType) {
								case HEART_KING: {

									// One King instance is shared for both the duplication checks
									// and card selection this turn.
									GameOrder killing = new King();
									if (gameOptions.allowDuplication) {
										for (int i = 0; i < players.size(); i++) {
											if (isHasKing(players.get(i))) {
												if (i == 0) {

													
														showDuplicateList();
													

												} else {
													ArrayList<MazziSprite> arrayList = killing
															.duplicateCards(players
																	.get(i));
													if (arrayList != null && arrayList.size() > 0) {
														kingDublicated = true;
														players.get(i).setHasKing(
																true);
														showDuplicatedCard(
																arrayList, i);
													}
													// The AI seat leads only from inside the loop, so
													// this happens only when allowDuplication is on and
													// a non-human seat holds the king.
													MazziSprite sp = killing
															.getBestCard(players,
																	playerTurn,
																	currentOrdinal,
																	null);
													if (sp != null) {
														// Flips the draw order so the thrown card is drawn
														// above the hand: for example, z 10 becomes 980 and
														// z 0 becomes 1000, and a higher original z ends up
														// lower.
														sp.setZIndex(1000
																- (sp.getZIndex() * 2));

														throwFirstCard(
																playerTurn, sp);
													

													}
												}
											}
										}
									} else {

										MazziSprite sp = killing.getBestCard(
												players, playerTurn,
												currentOrdinal, null);
										if (sp != null) {
											sp.setZIndex(1000 - (sp
													.getZIndex() * 2));

											throwFirstCard(playerTurn, sp);
										}
									}
									break;
								}
								case QUEENS:
								{
									Queens queens = new  Queens();
									if (gameOptions.allowDuplication) {

										
										// As with the king, a human queen holder leaves the AI
										// lead until after the dialog; the AI leads here only when
										// seat 0 holds no queen.
										if(isHasQueen(players.get(0))){
											showDuplicateQueenList();
											nextmayhave = true;
										}else{
											for (int i = 1; i < players.size(); i++) {
												ArrayList<MazziSprite> arrayList = queens.duplicateCards(players.get(i));
												if (arrayList != null && arrayList.size() > 0) {
													showDuplicatedCardQueens(arrayList, i);
												}
											}
											MazziSprite sp = queens.getBestCard(players, playerTurn, currentOrdinal, null);
											if (sp != null) {
												sp.setZIndex(1000 - (sp.getZIndex() * 2));

												throwFirstCard(playerTurn, sp);
											}
										}
									} else {
										MazziSprite sp = queens.getBestCard(players, playerTurn, currentOrdinal, null);
										if (sp != null) {
											sp.setZIndex(1000 - (sp.getZIndex() * 2));
											throwFirstCard(playerTurn, sp);
										}
									}
									break;
								}
								case COMPLEX:
								{
									Complex complex = new  Complex();
									if (gameOptions.allowDuplication) {

										
										if(isHasQueenOrKing(players.get(0))){
											showDuplicateComplexList();
											nextmayhave = true;
										}else{
											for (int i = 1; i < players.size(); i++) {
												ArrayList<MazziSprite> arrayList = complex.duplicateCards(players.get(i));
												if (arrayList != null && arrayList.size() > 0) {
													showDuplicatedCardComplex(arrayList, i);
												}
											}
											MazziSprite sp = complex.getBestCard(players, playerTurn, currentOrdinal, null);
											if (sp != null) {
												sp.setZIndex(1000 - (sp.getZIndex() * 2));

												throwFirstCard(playerTurn, sp);
											}
										}
									} else {
										MazziSprite sp = complex.getBestCard(players, playerTurn, currentOrdinal, null);
										if (sp != null) {
											sp.setZIndex(1000 - (sp.getZIndex() * 2));
											throwFirstCard(playerTurn, sp);
										}
									}
									break;
								}
								case TRIX: {

									// In partnership mode the pass-loop counter is reset at the
									// start of each AI TRIX turn.
									if (gameOptions.isPartnership()) {
										playerloop = 0;
									}
									Trix trix = new Trix();
									MazziSprite sp = trix.getBestCard(players,
											playerTurn, currentOrdinal, null);
									if (sp != null) {
										sp.setZIndex(1000 - (sp.getZIndex() * 2));

										throwFirstCard(playerTurn, sp);
										
									} else {
										// No card is playable, so the seat passes in place of
										// throwing.
										showPassText();

									}

									break;
								}
								case COLLECTIONS: {

									Lotoosh lotoosh = new Lotoosh();
									MazziSprite sp = lotoosh.getBestCard(
											players, playerTurn,
											currentOrdinal, null);
									if (sp != null) {
										sp.setZIndex(1000 - (sp.getZIndex() * 2));

										throwFirstCard(playerTurn, sp);
									}
									break;
								}

								case DIAMONDS: {
									Diamonds diamonds = new Diamonds();
									MazziSprite sp = diamonds.getBestCard(
											players, playerTurn,
											currentOrdinal, null);
									if (sp != null) {
										sp.setZIndex(1000 - (sp.getZIndex() * 2));

										throwFirstCard(playerTurn, sp);
									}
									break;
								}

								// Any other contract leaves the AI turn with no action.
								default:
									break;
								}

							}
						}

					}
				}));

	}

}
