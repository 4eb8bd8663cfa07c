package com.ralnolix.trix;
import android.util.Log;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Color;
import com.ralnolix.cards.Value;

import java.util.ArrayList;
import java.util.HashMap;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public class TrixGame extends BaseGameActivity  {
	public static float gameSpeed;
	public static GameType orderType = GameType.TRIX;
	private Scene mScene;
	private Texture mCardDeckTexture;
	private HashMap<Card, TextureRegion> mCardTotextureRegionMap;
	private ChangeableText mPlayer1ScoreText;
	private ChangeableText mPlayer1ScoreTextCurrent;
	private ChangeableText mPlayer2ScoreText;
	private ChangeableText mPlayer2ScoreTextCurrent;
	private ChangeableText mPlayer3ScoreText;
	private ChangeableText mPlayer3ScoreTextCurrent;
	private ChangeableText mPlayer4ScoreText;
	private ChangeableText mPlayer4ScoreTextCurrent;

	public static int PLAYERS_COUNT = 4;

	MazziSprite tcSprite;
	MazziSprite tdSprite;
	MazziSprite thSprite;
	MazziSprite tsSprite;
	int kingdomsPlayed = 0;
	ArrayList<MazziSprite> playedCards = new ArrayList<>();
	ArrayList<Player> players;
	int playerloop = 0;
	int priseValue = 200;
	boolean newGame = false;
	MazziSprite kingSprite;
	int loopScorep1 = 0;
	int loopScorep2 = 0;
	int loopScorep3 = 0;
	int loopScorep4 = 0;
	int playerTurn = 1;


	ChangeableText scoreQCText;
	ChangeableText scoreQHText;
	ChangeableText scoreQDText;
	ChangeableText scoreQSText;
	boolean modifierFinished = false;
	Options gameOptions = Options.getInstance();
	PlayedCards playedCardsCurrent = PlayedCards.getInstance();
	ArrayList<Integer> currentOrdinal = new ArrayList<>();
	ArrayList<GameType> orders = new ArrayList<>();
	boolean kingDublicated = false;
	boolean gameEnded = false;

	private void showQueenPlusText(int playerTurn, int queenIndex) {
		int x = players.get(playerTurn).getPlayerXPos();
		int y = players.get(playerTurn).getPlayerYPos();

		// The text is lifted above the player's seat by 100 for seat 0, and by 400 for seats 1 and
		// 3. Seat 2 keeps its own y.
		if (playerTurn == 0) {
			y = players.get(playerTurn).getPlayerYPos() - 100;
		} else if (playerTurn == 1) {
			y = players.get(playerTurn).getPlayerYPos() - 400;
		} else if (playerTurn == 3) {
			y = players.get(playerTurn).getPlayerYPos() - 400;
		}
		// 1 = clubs, 2 = hearts, 3 = spades, 4 = diamonds
		final ChangeableText score;
		switch (queenIndex) {
			case 1:
				score = scoreQCText;
				break;
			case 2:
				score = scoreQHText;
				break;
			case 3:
				score = scoreQSText;
				break;
			case 4:
				score = scoreQDText;
				break;
			default:
				score = null;
				break;
		}
		score.setPosition(x, y);
		score.setVisible(true);
		// The text shrinks from scale 4 to 1 over one game-speed interval, then hides itself.
		score.registerEntityModifier(new ScaleModifier(gameSpeed, 4, 1,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> modifier, IEntity item) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> modifier, IEntity item) {
						if (gameEnded){
							return;
						}
						modifierFinished = true;
						score.setVisible(false);
					}
				}));
	}

	/**
	 * Restores every sprite still in a hand and re-cuts its face from the deck texture.
	 */
	private void resetcards() {

		for (int i = 0; i < TrixGame.PLAYERS_COUNT; i++) {

			for (int i2 = 0; i2 < players.get(i).getCards().size(); i2++) {
				players.get(i).getCards().get(i2).reset();
				// Each card's face is cut from the deck texture as a 180x242 cell: column is the
				// value ordinal, row is the colour ordinal. For example, value ordinal 2 and
				// colour ordinal 1 start at (360, 242).
				players.get(i).getCards().get(i2).setTextureRegion(new TextureRegion(mCardDeckTexture, players.get(i).getCards().get(i2).getCard().mValue.ordinal() * 180, players.get(i).getCards().get(i2)
						.getCard().mColor.ordinal() * 242, 180, 242));
			}
		}
	}

	/**
	 * The playerTurn parameter is the hand the card is removed from and sorted. The field
	 * TrixGame.this.playerTurn picks the target spot and the score row, and is advanced after each
	 * move.
	 */
	void throwFirstCard(final int playerTurn, final MazziSprite sp) {
		mScene.sortChildren();
		if (players.get(playerTurn).getCards().size() > 0) {

			playedCardsCurrent.addCard(sp.getCard());
			// In partnership Trix, playing a two hides that suit's marker sprite.
			if (orderType == GameType.TRIX && sp.getCard().mValue == Value.TWO  && gameOptions.isPartnership()) {
				switch (sp.getCard().mColor) {
					case CLUB:
						tcSprite.setVisible(false);
						break;
					case HEART:
						thSprite.setVisible(false);
						break;
					case SPADE:
						tsSprite.setVisible(false);
						break;
					case DIAMOND:
						tdSprite.setVisible(false);
						break;
				}

			}


			// Twos and aces are not recorded in currentOrdinal, so the strategy classes never see
			// them among the played ordinals.
			if (sp.getCard().mValue != Value.TWO
					&& sp.getCard().mValue != Value.ACE) {
				currentOrdinal.add(sp.getCard().ordinal());
			}
			playedCards.add(sp);
			sp.setTextureRegion(mCardTotextureRegionMap.get(sp.getCard()));
			float toX = 0;
			float toY = 0;
			if (TrixGame.orderType == GameType.TRIX) {

				// Trix lays cards out in four suit columns. Clubs and spades use x 350, hearts and
				// diamonds x 600. Clubs and hearts use the upper rows (550 to 640), spades and
				// diamonds the lower rows (950 to 1040).
				switch (sp.getCard().mColor) {
					case CLUB:
						toX = 350;
						break;
					case SPADE:
						toX = 350;
						break;
					case HEART:
						toX = 600;
						break;
					case DIAMOND:
						toX = 600;
						break;

				}
				// Each rank sits 30 below the previous one: ace, then king, then queen, then every
				// other value on the last row.
				switch (sp.getCard().mValue) {
					case ACE:
						toY = 950;
						if (sp.getCard().mColor == Color.CLUB
								|| sp.getCard().mColor == Color.HEART)

							toY = 550;
						break;
					case KING:
						toY = 980;
						if (sp.getCard().mColor == Color.CLUB
								|| sp.getCard().mColor == Color.HEART)

							toY = 580;
						break;
					case QUEEN:
						toY = 1010;
						if (sp.getCard().mColor == Color.CLUB
								|| sp.getCard().mColor == Color.HEART)

							toY = 610;
						break;
					default:
						toY = 1040;
						if (sp.getCard().mColor == Color.CLUB
								|| sp.getCard().mColor == Color.HEART)

							toY = 640;
						break;
				}
			} else {

				switch (this.playerTurn) {
					case 0:
						toY = 1200;
						toX = 500;
						break;
					case 1:
						toY = 900;
						toX = 600;
						break;
					case 2:
						toY = 550;
						toX = 500;
						break;
					case 3:
						toY = 900;
						toX = 350;
						break;
				}

			}

			// The next turn is driven from this animation's finish callback. When the following
			// player is computer-controlled, throwFirstCard is called again from inside it, so one
			// move chains into the next until a human turn, a trick collection or the end of the
			// hands.
			sp.registerEntityModifier(new MoveModifier(gameSpeed, sp.getX(),
					toX,
					sp.getY(),
					toY, new IEntityModifier.IEntityModifierListener() {

				@Override
				public void onModifierStarted(
						IModifier<IEntity> modifier, IEntity item) {
					// In partnership Trix, each thrown card counts towards playerloop. At exactly
					// 4 the finish callback shows every player's list of twos.
					if (orderType == GameType.TRIX && gameOptions.isPartnership()) {
						playerloop++;
						Log.d("loop value rama kart", Integer.toString(playerloop));
					}

					// When the king of hearts is doubled, its marker sprite is hidden as soon as
					// the card starts moving.
					if (orderType == GameType.HEART_KING && sp.getCard().mColor == Color.HEART && sp.getCard().mValue == Value.KING && kingDublicated) {
						kingSprite.setVisible(false);
					}
					item.setRotation(0);
					item.setScale(1f);
					// Cleared while a card is moving and set again at the end of the callback, so
					// other code can tell whether an animation is still running.
					modifierFinished = false;
				}

				@Override
				public void onModifierFinished(
						IModifier<IEntity> modifier, IEntity item) {
					// Once the game has ended, late animation callbacks must not touch hands,
					// scores or turns.
					if (gameEnded){
						return;
					}
					// The sprite leaves the hand only when its move finishes, so the card stays
					// counted in the hand while it is in flight.
					players.get(playerTurn).getCards().remove(sp);
					Trix trixGame = new Trix();
					if (playerloop == 4 && orderType == GameType.TRIX && gameOptions.isPartnership()) {
						ArrayList<MazziSprite> listoftwo;
						for (int i = 0; i < 4; i++) {
							listoftwo = trixGame.duplicateCards(players.get(i));
							showListOfTwos(listoftwo, i);
						}
					}
					if (players.get(playerTurn).getCards().size() == 0
							&& orderType == GameType.TRIX) {
						showScoreText(Integer.toString(priseValue));

						switch (TrixGame.this.playerTurn) {
							case 0:
								mPlayer1ScoreText.setText(Integer.toString(Integer
										.parseInt(mPlayer1ScoreText.getText())
										+ priseValue));
								loopScorep1 = priseValue;
								mPlayer1ScoreTextCurrent
										.setText(Integer.toString(priseValue));
								break;
							case 1:
								mPlayer2ScoreText.setText(Integer.toString(Integer
										.parseInt(mPlayer2ScoreText.getText())
										+ priseValue));
								loopScorep2 = priseValue;
								mPlayer2ScoreTextCurrent
										.setText(Integer.toString(priseValue));
								break;
							case 2:
								mPlayer3ScoreText.setText(Integer.toString(Integer
										.parseInt(mPlayer3ScoreText.getText())
										+ priseValue));
								loopScorep3 = priseValue;
								mPlayer3ScoreTextCurrent
										.setText(Integer.toString(priseValue));
								break;
							case 3:
								mPlayer4ScoreText.setText(Integer.toString(Integer
										.parseInt(mPlayer4ScoreText.getText())
										+ priseValue));
								loopScorep4 = priseValue;
								mPlayer4ScoreTextCurrent
										.setText(Integer.toString(priseValue));
								break;
							default:
								break;
						}
						// Prizes for emptying a hand go 200, 150, 100, 50. After 50 the value
						// reaches 0 and wraps back to 200 for the next round.
						priseValue -= 50;
						if (priseValue == 0) {
							priseValue = 200;
						}
					}
					if (TrixGame.this.playerTurn == 0) {
						sortMyCards();
					} else {
						sortPlayersCards(playerTurn);
					}

					TrixGame.this.playerTurn = (TrixGame.this.playerTurn + 1)
							% PLAYERS_COUNT;


					// In the trick games a trick is complete after four cards and is collected.
					// Trix instead ends only when all four hands are empty.
					if (playedCards.size() == 4
							&& TrixGame.orderType != GameType.TRIX) {
						collectCards();
						playedCards = new ArrayList<MazziSprite>();

						// After the last trick of the last kingdom, stop here so no further turn
						// is started.
						if (TrixGame.this.orders.size() == 0 &&
                                TrixGame.this.kingdomsPlayed == 3 && TrixGame.this.players.get(0).getCards().size() == 0) {
                            return;
                        }
					} else if (players.get(0).getCards().size() == 0 &&
                            players.get(1).getCards().size() == 0 &&
                            players.get(2).getCards().size() == 0 &&
                            players.get(3).getCards().size() == 0) {
                        collectCards();
                        return;
                    }
					// Player ID 1 is the human. In Trix any playable card can be enabled. In the
					// trick games, leading allows any card, and following restricts the choice to
					// available cards.
					if (players.get(TrixGame.this.playerTurn).getPlayerID() == 1 && !newGame) {
						if (TrixGame.orderType == GameType.TRIX) {
							enableAvailableCardsTouch();
						} else {
							if (playedCards.size() > 0) {
								enableAvailableCardsTouch();
							} else {
								enableCardsTouch();
							}
						}
					} else {
						if (!newGame){
							switch (TrixGame.orderType) {
								case HEART_KING:

									King kingGame = new King();
									MazziSprite tempSprite = kingGame.getBestCard(players,
											TrixGame.this.playerTurn, currentOrdinal,
											playedCards);
									if (tempSprite != null) {
										// Each computer card is moved above earlier ones in draw
										// order before it is thrown, using 1000 minus twice its
										// current z-index.
										tempSprite.setZIndex(1000 - tempSprite.getZIndex()*2);
										throwFirstCard(TrixGame.this.playerTurn,
												tempSprite);
									}
									break;
								case QUEENS:
									Queens queensGame = new Queens();
									MazziSprite tempSprite2 = queensGame.getBestCard(players,
											TrixGame.this.playerTurn, currentOrdinal,
											playedCards);
									if (tempSprite2 != null) {
										tempSprite2.setZIndex(1000 - tempSprite2.getZIndex()*2);
										throwFirstCard(TrixGame.this.playerTurn,
												tempSprite2);
									}
									break;
								case COMPLEX:

									Complex complexGame;
									Options options = Options.getInstance();
									if (options.isPartnership()) {
										complexGame = new ComplexPartnership();
									} else {
										complexGame = new Complex();
									}
									MazziSprite tempSprite3 = complexGame.getBestCard(players,
											TrixGame.this.playerTurn, currentOrdinal,
											playedCards);
									if (tempSprite3 != null) {
										tempSprite3.setZIndex(1000 - tempSprite3.getZIndex()*2);
										throwFirstCard(TrixGame.this.playerTurn,
												tempSprite3);
									}
									break;
								case TRIX:
									Trix trixGame2 = new Trix();
									MazziSprite tempSprite8 = trixGame2.getBestCard(players,
											TrixGame.this.playerTurn, currentOrdinal, players
													.get(TrixGame.this.playerTurn)
													.getListOfTwos());
									if (tempSprite8 != null) {
										tempSprite8.setZIndex(1000 - tempSprite8.getZIndex()*2);
										throwFirstCard(TrixGame.this.playerTurn,
												tempSprite8);
									} else {
										showPassText();
									}

									break;
								case COLLECTIONS:
									Lotoosh lotooshGame = new Lotoosh();
									MazziSprite tempSprite4 = lotooshGame.getBestCard(
											players, TrixGame.this.playerTurn,
											currentOrdinal, playedCards);
									if (tempSprite4 != null) {
										tempSprite4.setZIndex(1000 - tempSprite4.getZIndex()*2);
										throwFirstCard(TrixGame.this.playerTurn,
												tempSprite4);
									}
									break;
								case DIAMONDS:
									Diamonds diamondsGame = new Diamonds();
									MazziSprite tempSprite6 = diamondsGame.getBestCard(
											players, TrixGame.this.playerTurn,
											currentOrdinal, playedCards);
									if (tempSprite6 != null) {
										tempSprite6.setZIndex(1000 - tempSprite6.getZIndex()*2);
										throwFirstCard(TrixGame.this.playerTurn,
												tempSprite6);
									}
									break;

								default:
									break;
							}
						}else{
							newGame = false;
						}
					}

					modifierFinished = true;

				}

			}));

		}
	}

	private void resetCardsColor() {

		// Only the human's hand, player 0, is reset to a white tint.
		for (int i = 0; i < players.get(0).getCards().size(); i++) {
			players.get(0).getCards().get(i).setColor(1, 1, 1);
		}
	}

}
