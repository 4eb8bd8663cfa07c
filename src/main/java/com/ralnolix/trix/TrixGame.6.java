package com.ralnolix.trix;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Color;
import com.ralnolix.cards.Value;

import java.util.ArrayList;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class TrixGame extends BaseGameActivity {
	public static GameType orderType = GameType.TRIX;

	ArrayList<MazziSprite> playedCards = new ArrayList<MazziSprite>();
	ArrayList<Player> players;
	boolean newGame = false;

	MazziSprite kingSprite, qcSprite, qhSprite, qsSprite, qdSprite;

	private ChangeableText mPlayer1ScoreText, mPlayer2ScoreText,
			mPlayer3ScoreText, mPlayer4ScoreText;

	private ChangeableText mPlayer1ScoreTextCurrent, mPlayer2ScoreTextCurrent,
			mPlayer3ScoreTextCurrent, mPlayer4ScoreTextCurrent;

	int queensCount = 0;
	int diamondCount = 0;
	int loopScorep1 = 0, loopScorep2 = 0, loopScorep3 = 0, loopScorep4 = 0;
	int playerTurn = 1;

	Options gameOptions = Options.getInstance();

	boolean kingDublicated = false;
	int qCDuplicated = -1;
	int qHDuplicated = -1;
	int qSDuplicated = -1;
	int qDDuplicated = -1;

	int lastHigest = -1;

	/**
	 * Settles one finished trick for the current contract (orderType): works out who took it,
	 * charges that seat, pays any doubled-card bonus, and starts the next round once the hand is
	 * over. It expects playedCards to hold at least four cards in play order, with entry 0 led by
	 * seat playerTurn. Seats run 0 to 3, and (seat + 2) % 4 is the partner.
	 */
	private void collectCards() {
		// Partnership play adds one rule the solo branch below lacks: a bonus that would land on
		// the partner of the seat it is checked against moves to the next seat instead.
		if (gameOptions.isPartnership()) {
			switch (orderType) {

			case HEART_KING: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				// Only cards of the led colour can win the trick, and a higher mSeq wins. A card
				// of another colour never takes over, whatever its rank.
				Card higestCard = playedCards.get(0).getCard();
				int index = playerTurn;
				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == higestCard.mColor
							&& playedCards.get(i).getCard().mSeq > higestCard.mSeq) {
						higestCard = playedCards.get(i).getCard();
						// playedCards is in play order from the leader, so entry i was played by
						// seat (playerTurn + i) % 4. For example, leader 3 and i = 2 gives seat 1.
						index = (playerTurn + i) % 4;
					}
				}
				// The collect animation runs before any scoring here; index already holds the
				// trick winner.
				animatedcardscollected(index);

				boolean HeartkingPlayed = false;
				int ontakeheartskScore = -1;
				int fakeKing = 0;
				// see if the king of hearts (and the ace of hearts) was played
				// in this trick
				for (int i = 0; i < playedCards.size(); i++) {
					if (playedCards.get(i).getCard().mColor == Color.HEART
							&& playedCards.get(i).getCard().mValue == Value.KING) {
						HeartkingPlayed = true;
						ontakeheartskScore = i;
					}
					if (playedCards.get(i).getCard().mColor == Color.HEART
							&& playedCards.get(i).getCard().mValue == Value.ACE) {
						fakeKing++;
					}
				}
				// This is the seat credited with the doubled king. If hearts were led and no heart
				// ace fell, it is the leader. Otherwise it is the seat that played the king.
				int the3bolfawkal = -1;
				if (HeartkingPlayed == true) {
					kingSprite.setVisible(false);
					if (playedCards.get(0).getCard().mColor == Color.HEART
							&& fakeKing == 0) {
						the3bolfawkal = playerTurn;
					} else {
						the3bolfawkal = (playerTurn + ontakeheartskScore) % 4;
					}

					// the trick winner does not get the king bonus himself
					if (the3bolfawkal == index) {
						if (lastHigest > -1) {
							the3bolfawkal = lastHigest;
						}
					}
				}
				// lastHigest changes only when the lead moves to another seat. It then records the
				// seat that led this trick, and the later bonus redirects use it.
				if (playerTurn != index) {
					lastHigest = playerTurn;
				}
				// From here on, playerTurn is the trick winner, who also leads the next trick.
				// Every partner check below is measured from this new value.
				playerTurn = index;

				// The heart king ends this contract: the taker loses 75, or 150 when the king was
				// doubled. Only a doubled king also pays 75 to another seat.
				if (HeartkingPlayed == true) {
					int bontat = 0;
					int plotta = 75;

					if (kingDublicated) {
						bontat = 75;
						plotta = 150;
					}
					showScoreText(Integer.toString(plotta * -1));
					if (playerTurn == 0) {
						// The round tally is assigned here, not added to, so after this line it
						// holds only the king penalty.
						loopScorep1 = plotta * -1;
						// The running totals live only as text on screen and are re-parsed on
						// every change. Integer.parseInt throws if a label ever holds anything but
						// an integer.
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - plotta;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (playerTurn == 1) {
						loopScorep2 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - plotta;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (playerTurn == 2) {
						loopScorep3 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - plotta;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (playerTurn == 3) {
						loopScorep4 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - plotta;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}

					// bontat is 75 only when the king was doubled, so an undoubled king pays no
					// bonus.
					if (bontat == 75) {
						// the bonus never goes to the partner of the trick winner
						if ((playerTurn + 2) % 4 == the3bolfawkal) {
							the3bolfawkal++;
							the3bolfawkal = the3bolfawkal % 4;
						}
						showkingPlusText(the3bolfawkal);
						if (the3bolfawkal == 0) {
							int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + bontat;
							loopScorep1 = bontat;
							mPlayer1ScoreText.setText(Integer.toString(s1));
							mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
						} else if (the3bolfawkal == 1) {
							int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + bontat;
							loopScorep2 = bontat;
							mPlayer2ScoreText.setText(Integer.toString(s1));
							mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
						} else if (the3bolfawkal == 2) {
							int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + bontat;
							loopScorep3 = bontat;
							mPlayer3ScoreText.setText(Integer.toString(s1));
							mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
						} else if (the3bolfawkal == 3) {
							int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + bontat;
							loopScorep4 = bontat;
							mPlayer4ScoreText.setText(Integer.toString(s1));
							mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
						}
					}

					makeEndGameTextModifier();
					// The doubled flag is cleared so it cannot carry into the next contract.
					kingDublicated = false;
					newGame = true;
				}
				break;
			}
			// The combined contract charges the trick winner for every penalty card in the trick
			// at once. The base cost is 15 a trick, each queen adds 25 (50 if doubled), each
			// diamond adds 10, and the heart king adds 75 (150 if doubled).
			case COMPLEX: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card higestCard = playedCards.get(0).getCard();
				int index = playerTurn;
				// The 15 is the flat per-trick charge. A led queen replaces it with 15 + 25 = 40
				// or 15 + 50 = 65, so this must come before the diamond and king additions.
				int additionalscore = 15;
				// These four hold the seat owed 25 for a doubled queen, or -1 when that queen was
				// not played doubled in this trick.
				int additionalqcscore = -1;
				int additionalqhscore = -1;
				int additionalqsscore = -1;
				int additionalqdscore = -1;

				// The leading card is checked apart from the loop below, because the loop starts
				// at entry 1 while it looks for the winner.
				if (playedCards.get(0).getCard().mValue == Value.QUEEN) {
					switch (playedCards.get(0).getCard().mColor) {
					case HEART:
						qhSprite.setVisible(false);
						if (qHDuplicated > -1) {
							// The argument picks the queen: 1 clubs, 2 hearts, 3 spades, 4
							// diamonds. The same numbers go to showQueenPlusText.
							clearDuplicatedQueen(2);
							// The owner is read from qHDuplicated before it is used here; the
							// field is read again after this call in the redirect step.
							additionalqhscore = qHDuplicated;
							additionalscore = 65;
						} else {
							additionalscore = 40;
						}
						break;
					case SPADE:
						qsSprite.setVisible(false);
						if (qSDuplicated > -1) {
							clearDuplicatedQueen(3);
							additionalqsscore = qSDuplicated;
							additionalscore = 65;
						} else {
							additionalscore = 40;
						}
						break;
					case CLUB:
						qcSprite.setVisible(false);
						if (qCDuplicated > -1) {
							clearDuplicatedQueen(1);
							additionalqcscore = qCDuplicated;
							additionalscore = 65;
						} else {
							additionalscore = 40;
						}
						break;
					case DIAMOND:
						qdSprite.setVisible(false);
						if (qDDuplicated > -1) {
							clearDuplicatedQueen(4);
							additionalqdscore = qDDuplicated;
							additionalscore = 65;
						} else {
							additionalscore = 40;
						}
						break;
					}
					// queensCount counts queens taken across the round. In COMPLEX it is only
					// reset when the hand empties.
					queensCount++;
				}

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == higestCard.mColor
							&& playedCards.get(i).getCard().mSeq > higestCard.mSeq) {
						higestCard = playedCards.get(i).getCard();
						index = (playerTurn + i) % 4;
					}
					if (playedCards.get(i).getCard().mValue == Value.QUEEN) {
						switch (playedCards.get(i).getCard().mColor) {
						case HEART:
							qhSprite.setVisible(false);
							if (qHDuplicated > -1) {
								clearDuplicatedQueen(2);
								// Example: a trick led by an undoubled queen (40), with a doubled
								// queen played later (+50) and two diamonds (+20), costs the
								// winner 110.
								additionalscore += 50;
								additionalqhscore = qHDuplicated;
							} else {
								additionalscore += 25;
							}
							break;
						case SPADE:
							qsSprite.setVisible(false);
							if (qSDuplicated > -1) {
								clearDuplicatedQueen(3);
								additionalscore += 50;
								additionalqsscore = qSDuplicated;
							} else {
								additionalscore += 25;
							}
							break;
						case CLUB:
							qcSprite.setVisible(false);
							if (qCDuplicated > -1) {
								clearDuplicatedQueen(1);
								additionalscore += 50;
								additionalqcscore = qCDuplicated;
							} else {
								additionalscore += 25;
							}
							break;
						case DIAMOND:
							qdSprite.setVisible(false);
							if (qDDuplicated > -1) {
								clearDuplicatedQueen(4);
								additionalscore += 50;
								additionalqdscore = qDDuplicated;
							} else {
								additionalscore += 25;
							}
							break;
						}
						queensCount++;
					}
				}

				// redirect a duplicated queen's bonus when its owner took the trick
				if (additionalqcscore > -1 && qCDuplicated == index) {
					if (qCDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqcscore = lastHigest;
					} else {
						additionalqcscore = playerTurn;
					}
				}
				if (additionalqhscore > -1 && qHDuplicated == index) {
					if (qHDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqhscore = lastHigest;
					} else {
						additionalqhscore = playerTurn;
					}
				}
				if (additionalqsscore > -1 && qSDuplicated == index) {
					if (qSDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqsscore = lastHigest;
					} else {
						additionalqsscore = playerTurn;
					}
				}
				if (additionalqdscore > -1 && qDDuplicated == index) {
					if (qDDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqdscore = lastHigest;
					} else {
						additionalqdscore = playerTurn;
					}
				}

				// This must run after the queen redirects, which read the older lastHigest, and
				// before playerTurn is moved to the winner.
				if (playerTurn != index) {
					lastHigest = playerTurn;
				}

				// the bonus never goes to the partner of the trick leader
				if (additionalqcscore > -1) {
					// Example: the leader is seat 0 and the bonus falls on seat 2; it moves to
					// seat 3.
					if (additionalqcscore == (playerTurn + 2) % 4) {
						additionalqcscore++;
						additionalqcscore = additionalqcscore % 4;
					}
					showQueenPlusText(additionalqcscore, 1);
					if (additionalqcscore == 0) {
						// Each doubled queen pays a flat 25 to its credited seat, on top of the 50
						// it added to the winner's charge.
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqcscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqcscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqcscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqhscore > -1) {
					if (additionalqhscore == (playerTurn + 2) % 4) {
						additionalqhscore++;
						additionalqhscore = additionalqhscore % 4;
					}
					showQueenPlusText(additionalqhscore, 2);
					if (additionalqhscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqhscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqhscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqhscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqsscore > -1) {
					if (additionalqsscore == (playerTurn + 2) % 4) {
						additionalqsscore++;
						additionalqsscore = additionalqsscore % 4;
					}
					showQueenPlusText(additionalqsscore, 3);
					if (additionalqsscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqsscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqsscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqsscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqdscore > -1) {
					if (additionalqdscore == (playerTurn + 2) % 4) {
						additionalqdscore++;
						additionalqdscore = additionalqdscore % 4;
					}
					showQueenPlusText(additionalqdscore, 4);
					if (additionalqdscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqdscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqdscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqdscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				// Diamonds cost 10 each in the combined contract, counted for the led card and for
				// each of the other three cards.
				if (playedCards.get(0).getCard().mColor == Color.DIAMOND) {
					additionalscore += 10;
				}

				// This holds the seat owed 75 for a doubled heart king in this trick, or -1 when
				// there is none. The undoubled king only raises the winner's charge.
				int third3bolfawkal = -1;
				if (playedCards.get(0).getCard().mColor == Color.HEART
						&& playedCards.get(0).getCard().mValue == Value.KING) {
					if (kingDublicated) {
						kingSprite.setVisible(false);
						additionalscore += 150;
						// The + 0 matches the (playerTurn + i) % 4 form used for the other
						// entries; entry 0 belongs to the leader.
						third3bolfawkal = (playerTurn + 0) % 4;
					} else {
						additionalscore += 75;
					}
				}

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == Color.DIAMOND) {
						additionalscore += 10;
					}
					if (playedCards.get(i).getCard().mColor == Color.HEART
							&& playedCards.get(i).getCard().mValue == Value.KING) {
						if (kingDublicated) {
							kingSprite.setVisible(false);
							additionalscore += 150;
							third3bolfawkal = (playerTurn + i) % 4;
						} else {
							additionalscore += 75;
						}
					}
				}

				// the trick winner does not get the king bonus himself
				if (third3bolfawkal > -1 && third3bolfawkal == index) {
					third3bolfawkal = playerTurn;
					if (third3bolfawkal == index) {
						if (lastHigest > -1) {
							third3bolfawkal = lastHigest;
						} else {
							third3bolfawkal++;
							third3bolfawkal = third3bolfawkal % 4;
						}
					}
				}

				// The winner is recorded only after the king credit, because that step needs the
				// old leader in playerTurn.
				playerTurn = index;

				// additionalscore starts at 15 and only grows, so this always shows the charge
				// here.
				if (additionalscore > 0) {
					showScoreText(Integer.toString(additionalscore * -1));
				}

				// This partner skip is measured from the new playerTurn, the winner, unlike the
				// queen skips above.
				if (third3bolfawkal > -1) {
					if ((playerTurn + 2) % 4 == third3bolfawkal) {
						third3bolfawkal++;
						third3bolfawkal = third3bolfawkal % 4;
					}
					showkingPlusText(third3bolfawkal);
					if (third3bolfawkal == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 75;
						loopScorep1 += 75;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (third3bolfawkal == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 75;
						loopScorep2 += 75;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (third3bolfawkal == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 75;
						loopScorep3 += 75;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (third3bolfawkal == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 75;
						loopScorep4 += 75;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				// The winner's charge is applied last, after all the bonuses. Each label therefore
				// goes through several parse-and-set steps within one trick.
				if (playerTurn == 0) {
					int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - additionalscore;
					loopScorep1 -= additionalscore;
					mPlayer1ScoreText.setText(Integer.toString(s1));
					mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
				} else if (playerTurn == 1) {
					int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - additionalscore;
					loopScorep2 -= additionalscore;
					mPlayer2ScoreText.setText(Integer.toString(s1));
					mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
				} else if (playerTurn == 2) {
					int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - additionalscore;
					loopScorep3 -= additionalscore;
					mPlayer3ScoreText.setText(Integer.toString(s1));
					mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
				} else if (playerTurn == 3) {
					int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - additionalscore;
					loopScorep4 -= additionalscore;
					mPlayer4ScoreText.setText(Integer.toString(s1));
					mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
				}

				// does player have any cards
				if (players.get(0).getCards().size() == 0) {
					queensCount = 0;
					resetcards();
					newGame = true;
					el3abJdede();
				}

				break;
			}
			// The queens contract charges the winner 25 a queen, or 50 for a doubled queen, and
			// pays 25 to the seat credited with each doubled queen. Tricks without queens cost
			// nothing.
			case QUEENS: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card higestCard = playedCards.get(0).getCard();
				int index = playerTurn;
				int queencollplus = 0;
				int additionalqcscore = -1;
				int additionalqhscore = -1;
				int additionalqsscore = -1;
				int additionalqdscore = -1;

				if (playedCards.get(0).getCard().mValue == Value.QUEEN) {
					switch (playedCards.get(0).getCard().mColor) {
					case HEART:
						qhSprite.setVisible(false);
						if (qHDuplicated > -1) {
							clearDuplicatedQueen(2);
							additionalqhscore = qHDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					case SPADE:
						qsSprite.setVisible(false);
						if (qSDuplicated > -1) {
							clearDuplicatedQueen(3);
							additionalqsscore = qSDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					case CLUB:
						qcSprite.setVisible(false);
						if (qCDuplicated > -1) {
							clearDuplicatedQueen(1);
							additionalqcscore = qCDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					case DIAMOND:
						qdSprite.setVisible(false);
						if (qDDuplicated > -1) {
							clearDuplicatedQueen(4);
							additionalqdscore = qDDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					// A queen of any other colour still costs 25. This path never reaches the
					// non-leading cards, whose switch has no default branch.
					default:
						queencollplus = 25;
						break;
					}
					queensCount++;
				}

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == higestCard.mColor
							&& playedCards.get(i).getCard().mSeq > higestCard.mSeq) {
						higestCard = playedCards.get(i).getCard();
						index = (playerTurn + i) % 4;
					}

					if (playedCards.get(i).getCard().mValue == Value.QUEEN) {
						switch (playedCards.get(i).getCard().mColor) {
						case HEART:
							qhSprite.setVisible(false);
							if (qHDuplicated > -1) {
								clearDuplicatedQueen(2);
								queencollplus += 50;
								additionalqhscore = qHDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						case SPADE:
							qsSprite.setVisible(false);
							if (qSDuplicated > -1) {
								clearDuplicatedQueen(3);
								queencollplus += 50;
								additionalqsscore = qSDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						case CLUB:
							qcSprite.setVisible(false);
							if (qCDuplicated > -1) {
								clearDuplicatedQueen(1);
								queencollplus += 50;
								additionalqcscore = qCDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						case DIAMOND:
							qdSprite.setVisible(false);
							if (qDDuplicated > -1) {
								clearDuplicatedQueen(4);
								queencollplus += 50;
								additionalqdscore = qDDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						}
						queensCount++;
					}
				}

				// redirect a duplicated queen's bonus when its owner took the trick
				if (additionalqcscore > -1 && qCDuplicated == index) {
					if (qCDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqcscore = lastHigest;
					} else {
						additionalqcscore = playerTurn;
					}
				}
				if (additionalqhscore > -1 && qHDuplicated == index) {
					if (qHDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqhscore = lastHigest;
					} else {
						additionalqhscore = playerTurn;
					}
				}
				if (additionalqsscore > -1 && qSDuplicated == index) {
					if (qSDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqsscore = lastHigest;
					} else {
						additionalqsscore = playerTurn;
					}
				}
				if (additionalqdscore > -1 && qDDuplicated == index) {
					if (qDDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqdscore = lastHigest;
					} else {
						additionalqdscore = playerTurn;
					}
				}

				// lastHigest records the leader of a trick whose lead was lost. It is set only
				// after the redirects have read the previous value.
				if (playerTurn != index)
					lastHigest = playerTurn;

				playerTurn = index;

				if (queencollplus > 0) {
					showScoreText(Integer.toString(queencollplus * -1));
				}

				// the bonus never goes to the partner of the trick winner
				if (additionalqcscore > -1) {
					if (additionalqcscore == (playerTurn + 2) % 4) {
						additionalqcscore++;
						additionalqcscore = additionalqcscore % 4;
					}
					showQueenPlusText(additionalqcscore, 1);
					if (additionalqcscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqcscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqcscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqcscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqhscore > -1) {
					if (additionalqhscore == (playerTurn + 2) % 4) {
						additionalqhscore++;
						additionalqhscore = additionalqhscore % 4;
					}
					showQueenPlusText(additionalqhscore, 2);
					if (additionalqhscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqhscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqhscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqhscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqsscore > -1) {
					if (additionalqsscore == (playerTurn + 2) % 4) {
						additionalqsscore++;
						additionalqsscore = additionalqsscore % 4;
					}
					showQueenPlusText(additionalqsscore, 3);
					if (additionalqsscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqsscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqsscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqsscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqdscore > -1) {
					if (additionalqdscore == (playerTurn + 2) % 4) {
						additionalqdscore++;
						additionalqdscore = additionalqdscore % 4;
					}
					showQueenPlusText(additionalqdscore, 4);
					if (additionalqdscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqdscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqdscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqdscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				// The charge is applied by adding the negative amount, so the round tally loses
				// exactly queencollplus.
				if (playerTurn == 0) {
					int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - queencollplus;
					loopScorep1 += -queencollplus;
					mPlayer1ScoreText.setText(Integer.toString(s1));
					mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
				} else if (playerTurn == 1) {
					int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - queencollplus;
					loopScorep2 += -queencollplus;
					mPlayer2ScoreText.setText(Integer.toString(s1));
					mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
				} else if (playerTurn == 2) {
					int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - queencollplus;
					loopScorep3 += -queencollplus;
					mPlayer3ScoreText.setText(Integer.toString(s1));
					mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
				} else if (playerTurn == 3) {
					int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - queencollplus;
					loopScorep4 += -queencollplus;
					mPlayer4ScoreText.setText(Integer.toString(s1));
					mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
				}

				// The round ends either when seat 0's hand is empty or once all four queens have
				// fallen, whichever comes first.
				if (players.get(0).getCards().size() == 0 || queensCount == 4) {
					queensCount = 0;

					// With freshWhenQueensEqual on, equal team tallies (seats 0+2 against 1+3)
					// cancel the round. Each seat's round tally is subtracted from its total,
					// restoring the totals to their values before this round. Example: tallies
					// -50, 25, 0, -25 give team sums -50 and -50, so the round is replayed.
					if ((gameOptions.freshWhenQueensEqual)
							&& ((loopScorep1 + loopScorep3) == (loopScorep2 + loopScorep4))) {
						// equal team scores: undo this round and replay it
						mPlayer1ScoreText.setText(Integer.toString(Integer
								.parseInt(mPlayer1ScoreText.getText())
								- loopScorep1));
						mPlayer2ScoreText.setText(Integer.toString(Integer
								.parseInt(mPlayer2ScoreText.getText())
								- loopScorep2));
						mPlayer3ScoreText.setText(Integer.toString(Integer
								.parseInt(mPlayer3ScoreText.getText())
								- loopScorep3));
						mPlayer4ScoreText.setText(Integer.toString(Integer
								.parseInt(mPlayer4ScoreText.getText())
								- loopScorep4));

						// addOrder and showFreshDialog run only on the cancelled path. The normal
						// path goes straight to the end-of-game text.
						addOrder();
						showFreshDialog();
					} else {
						makeEndGameTextModifier();
					}
					newGame = true;
				}

				break;
			}
			// The diamonds contract charges the winner 10 for each diamond in the trick. Example:
			// three diamonds cost 30.
			case DIAMONDS: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card higestCard1 = playedCards.get(0).getCard();
				int diamondplus = 0;
				// index1 is an offset from the leader, not a seat, and is turned into a seat
				// below. Starting the loop at 0 is harmless for the winner search, since a card
				// never beats itself, but it is needed so the led card is counted as a diamond.
				int index1 = 0;
				for (int i = 0; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == higestCard1.mColor
							&& playedCards.get(i).getCard().mSeq > higestCard1.mSeq) {
						higestCard1 = playedCards.get(i).getCard();
						index1 = i;
					}

					if (playedCards.get(i).getCard().mColor == Color.DIAMOND) {
						diamondplus += 10;
						// used to end the round once all 13 diamonds were played
						diamondCount++;
					}
				}

				// The offset becomes a seat: leader 2 with offset 3 gives seat 1.
				playerTurn = (playerTurn + index1) % 4;

				if (diamondplus > 0) {
					showScoreText(Integer.toString(diamondplus * -1));
					if (playerTurn == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - diamondplus;
						loopScorep1 += -diamondplus;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (playerTurn == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - diamondplus;
						loopScorep2 += -diamondplus;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (playerTurn == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - diamondplus;
						loopScorep3 += -diamondplus;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (playerTurn == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - diamondplus;
						loopScorep4 += -diamondplus;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				playedCards.get(0).setVisible(false);
				playedCards.get(1).setVisible(false);
				playedCards.get(2).setVisible(false);
				playedCards.get(3).setVisible(false);

				playedCards.get(0).setPosition(0, 0);
				playedCards.get(1).setPosition(0, 0);
				playedCards.get(2).setPosition(0, 0);
				playedCards.get(3).setPosition(0, 0);

				// The round ends early once all 13 diamonds are out, even if cards remain in hand.
				if (players.get(0).getCards().size() == 0 || diamondCount == 13) {
					diamondCount = 0;
					makeEndGameTextModifier();
					newGame = true;
				}
				break;
			}
			// In this branch TRIX scores nothing per trick; it only clears the table and shows the
			// end-of-game text.
			case TRIX:

				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}

				makeEndGameTextModifier();

				break;
			// The collections contract costs the winner a flat 15 per trick, whatever cards fell.
			case COLLECTIONS: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				// As in the diamonds contract, index11 is an offset from the leader that is later
				// turned into a seat.
				Card higestCard11 = playedCards.get(0).getCard();
				int index11 = 0;

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == higestCard11.mColor
							&& playedCards.get(i).getCard().mSeq > higestCard11.mSeq) {
						higestCard11 = playedCards.get(i).getCard();
						index11 = i;
					}
				}
				playerTurn = (playerTurn + index11) % 4;
				showScoreText("-15");

				if (playerTurn == 0) {
					int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - 15;
					loopScorep1 -= 15;
					mPlayer1ScoreText.setText(Integer.toString(s1));
					mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
				} else if (playerTurn == 1) {
					int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - 15;
					loopScorep2 -= 15;
					mPlayer2ScoreText.setText(Integer.toString(s1));
					mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
				} else if (playerTurn == 2) {
					int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - 15;
					loopScorep3 -= 15;
					mPlayer3ScoreText.setText(Integer.toString(s1));
					mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
				} else if (playerTurn == 3) {
					int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - 15;
					loopScorep4 -= 15;
					mPlayer4ScoreText.setText(Integer.toString(s1));
					mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
				}

				playedCards.get(0).setVisible(false);
				playedCards.get(1).setVisible(false);
				playedCards.get(2).setVisible(false);
				playedCards.get(3).setVisible(false);

				playedCards.get(0).setPosition(0, 0);
				playedCards.get(1).setPosition(0, 0);
				playedCards.get(2).setPosition(0, 0);
				playedCards.get(3).setPosition(0, 0);

				// The round ends only when seat 0's hand is empty, since every trick is charged
				// the same.
				if (players.get(0).getCards().size() == 0) {
					makeEndGameTextModifier();
					newGame = true;
				}
				break;
			}
			}
		} else {
			// The solo rules follow. There are no partners, so no bonus is ever moved off a
			// partner, and a finished round deals again right away through resetcards and
			// el3abJdede instead of showing the end-of-game text.
			switch (orderType) {

			case HEART_KING: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card higestCard = playedCards.get(0).getCard();
				int index = playerTurn;
				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == higestCard.mColor
							&& playedCards.get(i).getCard().mSeq > higestCard.mSeq) {
						higestCard = playedCards.get(i).getCard();
						index = (playerTurn + i) % 4;
					}
				}

				playedCards.get(0).setVisible(false);
				playedCards.get(1).setVisible(false);
				playedCards.get(2).setVisible(false);
				playedCards.get(3).setVisible(false);

				playedCards.get(0).setPosition(0, 0);
				playedCards.get(1).setPosition(0, 0);
				playedCards.get(2).setPosition(0, 0);
				playedCards.get(3).setPosition(0, 0);

				boolean HeartkingPlayed = false;
				int ontakeheartskScore = -1;
				// see if the king of hearts (and the ace of hearts) was played
				// in this trick
				int fakeKing = 0;
				for (int i = 0; i < playedCards.size(); i++) {
					if (playedCards.get(i).getCard().mColor == Color.HEART
							&& playedCards.get(i).getCard().mValue == Value.KING) {
						HeartkingPlayed = true;
						ontakeheartskScore = i;
					}
					if (playedCards.get(i).getCard().mColor == Color.HEART
							&& playedCards.get(i).getCard().mValue == Value.ACE) {
						fakeKing++;
					}
				}
				// The credit rule for the king matches the partnership branch: the leader gets it
				// if hearts were led and no heart ace fell, otherwise the seat that played the
				// king. It moves to lastHigest if that seat took the trick.
				int the3bolfawkal = -1;
				if (HeartkingPlayed == true) {
					kingSprite.setVisible(false);
					if (playedCards.get(0).getCard().mColor == Color.HEART
							&& fakeKing == 0) {
						the3bolfawkal = playerTurn;
					} else {
						the3bolfawkal = (playerTurn + ontakeheartskScore) % 4;
					}

					// the trick winner does not get the king bonus himself
					if (the3bolfawkal == index) {
						if (lastHigest > -1) {
							the3bolfawkal = lastHigest;
						}
					}
				}
				if (playerTurn != index) {
					lastHigest = playerTurn;
				}
				playerTurn = index;

				if (HeartkingPlayed == true) {
					int bontat = 0;
					int plotta = 75;

					if (kingDublicated) {
						bontat = 75;
						plotta = 150;
					}
					showScoreText(Integer.toString(plotta * -1));

					if (playerTurn == 0) {
						// The round tally is assigned, not added to, so it holds only the king
						// penalty.
						loopScorep1 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - plotta;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (playerTurn == 1) {
						loopScorep2 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - plotta;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (playerTurn == 2) {
						loopScorep3 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - plotta;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (playerTurn == 3) {
						loopScorep4 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - plotta;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}

					// The 75 bonus is paid only for a doubled king. It goes to the credited seat
					// as it stands, without a partner skip.
					if (bontat == 75) {
						showkingPlusText(the3bolfawkal);
						if (the3bolfawkal == 0) {
							int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + bontat;
							loopScorep1 = bontat;
							mPlayer1ScoreText.setText(Integer.toString(s1));
							mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
						} else if (the3bolfawkal == 1) {
							int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + bontat;
							loopScorep2 = bontat;
							mPlayer2ScoreText.setText(Integer.toString(s1));
							mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
						} else if (the3bolfawkal == 2) {
							int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + bontat;
							loopScorep3 = bontat;
							mPlayer3ScoreText.setText(Integer.toString(s1));
							mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
						} else if (the3bolfawkal == 3) {
							int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + bontat;
							loopScorep4 = bontat;
							mPlayer4ScoreText.setText(Integer.toString(s1));
							mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
						}
					}

					// The king closes the solo contract at once: the doubled flag is cleared and
					// the next round is dealt.
					kingDublicated = false;
					resetcards();
					newGame = true;
					el3abJdede();
				}
				break;
			}
			// The combined contract without partners works the same way, with two differences:
			// queen bonuses are paid to the redirected seat without a partner skip, and a king
			// credit that lands on a winner who also led stays with the winner while lastHigest is
			// -1.
			case COMPLEX: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card higestCard10 = playedCards.get(0).getCard();
				int index10 = playerTurn;
				// The flat 15 per trick; a led queen replaces it with 40 or 65, as in the
				// partnership branch.
				int additionalscore1 = 15;
				int additionalqcscore1 = -1;
				int additionalqhscore1 = -1;
				int additionalqsscore1 = -1;
				int additionalqdscore1 = -1;

				if (playedCards.get(0).getCard().mValue == Value.QUEEN) {
					switch (playedCards.get(0).getCard().mColor) {
					case HEART:
						qhSprite.setVisible(false);
						if (qHDuplicated > -1) {
							clearDuplicatedQueen(2);
							additionalqhscore1 = qHDuplicated;
							additionalscore1 = 65;
						} else {
							additionalscore1 = 40;
						}
						break;
					case SPADE:
						qsSprite.setVisible(false);
						if (qSDuplicated > -1) {
							clearDuplicatedQueen(3);
							additionalqsscore1 = qSDuplicated;
							additionalscore1 = 65;
						} else {
							additionalscore1 = 40;
						}
						break;
					case CLUB:
						qcSprite.setVisible(false);
						if (qCDuplicated > -1) {
							clearDuplicatedQueen(1);
							additionalqcscore1 = qCDuplicated;
							additionalscore1 = 65;
						} else {
							additionalscore1 = 40;
						}
						break;
					case DIAMOND:
						qdSprite.setVisible(false);
						if (qDDuplicated > -1) {
							clearDuplicatedQueen(4);
							additionalqdscore1 = qDDuplicated;
							additionalscore1 = 65;
						} else {
							additionalscore1 = 40;
						}
						break;
					}
					queensCount++;
				}
				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == higestCard10.mColor
							&& playedCards.get(i).getCard().mSeq > higestCard10.mSeq) {
						higestCard10 = playedCards.get(i).getCard();
						index10 = (playerTurn + i) % 4;
					}

					if (playedCards.get(i).getCard().mValue == Value.QUEEN) {
						switch (playedCards.get(i).getCard().mColor) {
						case HEART:
							qhSprite.setVisible(false);
							if (qHDuplicated > -1) {
								clearDuplicatedQueen(2);
								additionalscore1 += 50;
								additionalqhscore1 = qHDuplicated;
							} else {
								additionalscore1 += 25;
							}
							break;
						case SPADE:
							qsSprite.setVisible(false);
							if (qSDuplicated > -1) {
								clearDuplicatedQueen(3);
								additionalscore1 += 50;
								additionalqsscore1 = qSDuplicated;
							} else {
								additionalscore1 += 25;
							}
							break;
						case CLUB:
							qcSprite.setVisible(false);
							if (qCDuplicated > -1) {
								clearDuplicatedQueen(1);
								additionalscore1 += 50;
								additionalqcscore1 = qCDuplicated;
							} else {
								additionalscore1 += 25;
							}
							break;
						case DIAMOND:
							qdSprite.setVisible(false);
							if (qDDuplicated > -1) {
								clearDuplicatedQueen(4);
								additionalscore1 += 50;
								additionalqdscore1 = qDDuplicated;
							} else {
								additionalscore1 += 25;
							}
							break;
						}
						queensCount++;
					}
				}

				// redirect a duplicated queen's bonus when its owner took the trick
				if (additionalqcscore1 > -1 && qCDuplicated == index10) {
					if (qCDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqcscore1 = lastHigest;
					} else {
						additionalqcscore1 = playerTurn;
					}
				}
				if (additionalqhscore1 > -1 && qHDuplicated == index10) {
					if (qHDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqhscore1 = lastHigest;
					} else {
						additionalqhscore1 = playerTurn;
					}
				}
				if (additionalqsscore1 > -1 && qSDuplicated == index10) {
					if (qSDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqsscore1 = lastHigest;
					} else {
						additionalqsscore1 = playerTurn;
					}
				}
				if (additionalqdscore1 > -1 && qDDuplicated == index10) {
					if (qDDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqdscore1 = lastHigest;
					} else {
						additionalqdscore1 = playerTurn;
					}
				}

				// lastHigest moves only when the lead changes hands, and only after the redirects
				// have read it.
				if (playerTurn != index10) {
					lastHigest = playerTurn;
				}

				if (additionalqcscore1 > -1) {
					showQueenPlusText(additionalqcscore1, 1);
					if (additionalqcscore1 == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqcscore1 == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqcscore1 == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqcscore1 == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqhscore1 > -1) {
					showQueenPlusText(additionalqhscore1, 2);
					if (additionalqhscore1 == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqhscore1 == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqhscore1 == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqhscore1 == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqsscore1 > -1) {
					showQueenPlusText(additionalqsscore1, 3);
					if (additionalqsscore1 == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqsscore1 == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqsscore1 == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqsscore1 == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqdscore1 > -1) {
					showQueenPlusText(additionalqdscore1, 4);
					if (additionalqdscore1 == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqdscore1 == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqdscore1 == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqdscore1 == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (playedCards.get(0).getCard().mColor == Color.DIAMOND) {
					additionalscore1 += 10;
				}

				int third3bolfawkal01 = -1;
				if (playedCards.get(0).getCard().mColor == Color.HEART
						&& playedCards.get(0).getCard().mValue == Value.KING) {
					if (kingDublicated) {
						kingSprite.setVisible(false);
						additionalscore1 += 150;
						third3bolfawkal01 = playerTurn;
					} else {
						additionalscore1 += 75;
					}
				}

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == Color.DIAMOND) {
						additionalscore1 += 10;
					}
					if (playedCards.get(i).getCard().mColor == Color.HEART
							&& playedCards.get(i).getCard().mValue == Value.KING) {
						if (kingDublicated) {
							kingSprite.setVisible(false);
							additionalscore1 += 150;
							third3bolfawkal01 = (playerTurn + i) % 4;
						} else {
							additionalscore1 += 75;
						}
					}
				}

				// the trick winner does not get the king bonus himself
				if (third3bolfawkal01 > -1) {
					if (third3bolfawkal01 == index10) {
						third3bolfawkal01 = playerTurn;
						if (third3bolfawkal01 == index10) {
							if (lastHigest > -1) {
								third3bolfawkal01 = lastHigest;
							}
						}
					}
				} else
					third3bolfawkal01 = -1;
				// The winner is recorded only after the king credit, because that step compares
				// against the old leader.
				playerTurn = index10;

				if (additionalscore1 > 0) {
					showScoreText(Integer.toString(additionalscore1 * -1));
				}

				if (third3bolfawkal01 > -1) {
					showkingPlusText(third3bolfawkal01);
					if (third3bolfawkal01 == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 75;
						loopScorep1 += 75;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (third3bolfawkal01 == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 75;
						loopScorep2 += 75;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (third3bolfawkal01 == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 75;
						loopScorep3 += 75;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (third3bolfawkal01 == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 75;
						loopScorep4 += 75;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (playerTurn == 0) {
					int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - additionalscore1;
					loopScorep1 -= additionalscore1;
					mPlayer1ScoreText.setText(Integer.toString(s1));
					mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
				} else if (playerTurn == 1) {
					int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - additionalscore1;
					loopScorep2 -= additionalscore1;
					mPlayer2ScoreText.setText(Integer.toString(s1));
					mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
				} else if (playerTurn == 2) {
					int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - additionalscore1;
					loopScorep3 -= additionalscore1;
					mPlayer3ScoreText.setText(Integer.toString(s1));
					mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
				} else if (playerTurn == 3) {
					int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - additionalscore1;
					loopScorep4 -= additionalscore1;
					mPlayer4ScoreText.setText(Integer.toString(s1));
					mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
				}

				// does player have any cards
				int gameover123 = players.get(0).getCards().size();
				if (gameover123 == 0) {
					queensCount = 0;
					resetcards();
					newGame = true;
					el3abJdede();
				}

				break;
			}
			// The solo queens contract charges the same amounts as the partnership one. It never
			// cancels for equal scores and deals again at once when the round ends.
			case QUEENS: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card higestCard0 = playedCards.get(0).getCard();
				int index0 = playerTurn;
				int queencollplus = 0;
				int additionalqcscore = -1;
				int additionalqhscore = -1;
				int additionalqsscore = -1;
				int additionalqdscore = -1;

				if (playedCards.get(0).getCard().mValue == Value.QUEEN) {
					switch (playedCards.get(0).getCard().mColor) {
					case HEART:
						qhSprite.setVisible(false);
						if (qHDuplicated > -1) {
							clearDuplicatedQueen(2);
							additionalqhscore = qHDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					case SPADE:
						qsSprite.setVisible(false);
						if (qSDuplicated > -1) {
							clearDuplicatedQueen(3);
							additionalqsscore = qSDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					case CLUB:
						qcSprite.setVisible(false);
						if (qCDuplicated > -1) {
							clearDuplicatedQueen(1);
							additionalqcscore = qCDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					case DIAMOND:
						qdSprite.setVisible(false);
						if (qDDuplicated > -1) {
							clearDuplicatedQueen(4);
							additionalqdscore = qDDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					// Any queen colour outside the four cases still costs 25.
					default:
						queencollplus = 25;
						break;
					}
					queensCount++;
				}

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == higestCard0.mColor
							&& playedCards.get(i).getCard().mSeq > higestCard0.mSeq) {
						higestCard0 = playedCards.get(i).getCard();
						index0 = (playerTurn + i) % 4;
					}

					if (playedCards.get(i).getCard().mValue == Value.QUEEN) {
						switch (playedCards.get(i).getCard().mColor) {
						case HEART:
							qhSprite.setVisible(false);
							if (qHDuplicated > -1) {
								clearDuplicatedQueen(2);
								queencollplus += 50;
								additionalqhscore = qHDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						case SPADE:
							qsSprite.setVisible(false);
							if (qSDuplicated > -1) {
								clearDuplicatedQueen(3);
								queencollplus += 50;
								additionalqsscore = qSDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						case CLUB:
							qcSprite.setVisible(false);
							if (qCDuplicated > -1) {
								clearDuplicatedQueen(1);
								queencollplus += 50;
								additionalqcscore = qCDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						case DIAMOND:
							qdSprite.setVisible(false);
							if (qDDuplicated > -1) {
								clearDuplicatedQueen(4);
								queencollplus += 50;
								additionalqdscore = qDDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						}
						queensCount++;
					}
				}

				// redirect a duplicated queen's bonus when its owner took the trick
				if (additionalqcscore > -1 && qCDuplicated == index0) {
					if (qCDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqcscore = lastHigest;
					} else {
						additionalqcscore = playerTurn;
					}
				}
				if (additionalqhscore > -1 && qHDuplicated == index0) {
					if (qHDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqhscore = lastHigest;
					} else {
						additionalqhscore = playerTurn;
					}
				}
				if (additionalqsscore > -1 && qSDuplicated == index0) {
					if (qSDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqsscore = lastHigest;
					} else {
						additionalqsscore = playerTurn;
					}
				}
				if (additionalqdscore > -1 && qDDuplicated == index0) {
					if (qDDuplicated == playerTurn) {
						if (lastHigest > -1)
							additionalqdscore = lastHigest;
					} else {
						additionalqdscore = playerTurn;
					}
				}

				if (playerTurn != index0)
					lastHigest = playerTurn;

				// playerTurn becomes the winner before the bonuses are paid. Without partners this
				// only decides who is charged queencollplus below.
				playerTurn = index0;

				if (queencollplus > 0) {
					showScoreText(Integer.toString(queencollplus * -1));
				}

				if (additionalqcscore > -1) {
					showQueenPlusText(additionalqcscore, 1);
					if (additionalqcscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqcscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqcscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqcscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqhscore > -1) {
					showQueenPlusText(additionalqhscore, 2);
					if (additionalqhscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqhscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqhscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqhscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqsscore > -1) {
					showQueenPlusText(additionalqsscore, 3);
					if (additionalqsscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqsscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqsscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqsscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqdscore > -1) {
					showQueenPlusText(additionalqdscore, 4);
					if (additionalqdscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqdscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqdscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqdscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (playerTurn == 0) {
					int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - queencollplus;
					loopScorep1 += -queencollplus;
					mPlayer1ScoreText.setText(Integer.toString(s1));
					mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
				} else if (playerTurn == 1) {
					int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - queencollplus;
					loopScorep2 += -queencollplus;
					mPlayer2ScoreText.setText(Integer.toString(s1));
					mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
				} else if (playerTurn == 2) {
					int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - queencollplus;
					loopScorep3 += -queencollplus;
					mPlayer3ScoreText.setText(Integer.toString(s1));
					mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
				} else if (playerTurn == 3) {
					int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - queencollplus;
					loopScorep4 += -queencollplus;
					mPlayer4ScoreText.setText(Integer.toString(s1));
					mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
				}

				// The round ends when seat 0's hand is empty or once all four queens have fallen.
				if (players.get(0).getCards().size() == 0 || queensCount == 4) {
					queensCount = 0;
					resetcards();
					newGame = true;
					el3abJdede();
				}

				break;
			}
			// The solo diamonds contract uses the same 10-per-diamond charge. When the round ends
			// it deals again instead of showing the end-of-game text.
			case DIAMONDS: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card higestCard1 = playedCards.get(0).getCard();
				int diamondplus = 0;
				// This is an offset from the leader, turned into a seat below. Starting the loop
				// at 0 lets the led card count as a diamond.
				int index1 = 0;
				for (int i = 0; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == higestCard1.mColor
							&& playedCards.get(i).getCard().mSeq > higestCard1.mSeq) {
						higestCard1 = playedCards.get(i).getCard();
						index1 = i;
					}

					if (playedCards.get(i).getCard().mColor == Color.DIAMOND) {
						diamondplus += 10;
						// used to end the round once all 13 diamonds were played
						diamondCount++;
					}
				}

				playerTurn = (playerTurn + index1) % 4;

				if (diamondplus > 0) {
					showScoreText(Integer.toString(diamondplus * -1));
					if (playerTurn == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - diamondplus;
						loopScorep1 += -diamondplus;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (playerTurn == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - diamondplus;
						loopScorep2 += -diamondplus;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (playerTurn == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - diamondplus;
						loopScorep3 += -diamondplus;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (playerTurn == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - diamondplus;
						loopScorep4 += -diamondplus;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				playedCards.get(0).setVisible(false);
				playedCards.get(1).setVisible(false);
				playedCards.get(2).setVisible(false);
				playedCards.get(3).setVisible(false);

				playedCards.get(0).setPosition(0, 0);
				playedCards.get(1).setPosition(0, 0);
				playedCards.get(2).setPosition(0, 0);
				playedCards.get(3).setPosition(0, 0);

				// The round ends once all 13 diamonds are out or seat 0's hand is empty.
				if (players.get(0).getCards().size() == 0 || diamondCount == 13) {
					diamondCount = 0;
					resetcards();
					newGame = true;
					el3abJdede();
				}
				break;
			}
			// In the solo TRIX contract each call clears the table and deals the next round right
			// away.
			case TRIX:

				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}

				resetcards();

				el3abJdede();

				break;
			// The solo collections contract charges a flat 15 per trick and deals again once seat
			// 0's hand is empty.
			case COLLECTIONS: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card higestCard11 = playedCards.get(0).getCard();
				int index11 = 0;

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == higestCard11.mColor
							&& playedCards.get(i).getCard().mSeq > higestCard11.mSeq) {
						higestCard11 = playedCards.get(i).getCard();
						index11 = i;
					}
				}
				playerTurn = (playerTurn + index11) % 4;
				showScoreText("-15");

				if (playerTurn == 0) {
					int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - 15;
					loopScorep1 -= 15;
					mPlayer1ScoreText.setText(Integer.toString(s1));
					mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
				} else if (playerTurn == 1) {
					int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - 15;
					loopScorep2 -= 15;
					mPlayer2ScoreText.setText(Integer.toString(s1));
					mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
				} else if (playerTurn == 2) {
					int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - 15;
					loopScorep3 -= 15;
					mPlayer3ScoreText.setText(Integer.toString(s1));
					mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
				} else if (playerTurn == 3) {
					int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - 15;
					loopScorep4 -= 15;
					mPlayer4ScoreText.setText(Integer.toString(s1));
					mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
				}

				playedCards.get(0).setVisible(false);
				playedCards.get(1).setVisible(false);
				playedCards.get(2).setVisible(false);
				playedCards.get(3).setVisible(false);

				playedCards.get(0).setPosition(0, 0);
				playedCards.get(1).setPosition(0, 0);
				playedCards.get(2).setPosition(0, 0);
				playedCards.get(3).setPosition(0, 0);

				if (players.get(0).getCards().size() == 0) {
					resetcards();
					newGame = true;
					el3abJdede();
				}
				break;
			}
			}
		}
		for (int i = 0; i < playedCards.size(); i++) {

		}
	}
}
