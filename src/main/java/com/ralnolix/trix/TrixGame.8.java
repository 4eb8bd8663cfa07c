package com.ralnolix.trix;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Color;
import com.ralnolix.cards.Value;

import java.util.ArrayList;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public class TrixGame extends BaseGameActivity {

	public static GameType orderType = GameType.TRIX;
	public static int PLAYERS_COUNT = 4;
	public static float gameSpeed;

	int playerloop = 0;
	int playerTurn = 1;
	boolean modifierFinished = false;

	Options gameOptions = Options.getInstance();

	ArrayList<Integer> currentOrdinal = new ArrayList<Integer>();

	ArrayList<Player> players;

	MazziSprite freshKingSprite;
	MazziSprite freshQueenSprite;
	MazziSprite freshTrixSprite;
	MazziSprite kingSprite;
	MazziSprite qcSprite;
	MazziSprite qdSprite;
	MazziSprite qhSprite;
	MazziSprite qsSprite;
	MazziSprite tcSprite;
	MazziSprite tdSprite;
	MazziSprite thSprite;
	MazziSprite tsSprite;
	ChangeableText passText;

	/**
	 * All three fresh-hand banners use the same screen position. Types other than these three show
	 * nothing.
	 */
	private void showFreshDialog() {
		if (orderType == GameType.HEART_KING) {
			freshKingSprite.setPosition(140, 350);
			freshKingSprite.setVisible(true);
		} else if (orderType == GameType.QUEENS) {
			freshQueenSprite.setPosition(140, 350);
			freshQueenSprite.setVisible(true);
		} else if (orderType == GameType.TRIX) {
			freshTrixSprite.setPosition(140, 350);
			freshTrixSprite.setVisible(true);
		}
	}

	// checks whether any player holds a fresh hand for the given game type
	// (trix or heart king), when the options allow it
	private boolean checkFresh(GameType ngame) {
		// Only trix and heart king can have a fresh hand. Every other type returns false before
		// any hand is inspected.
		if (ngame == GameType.COMPLEX)
			return false;
		if (ngame == GameType.DIAMONDS)
			return false;
		if (ngame == GameType.COLLECTIONS)
			return false;
		if (ngame == GameType.HEART_KING && gameOptions.isPartnership())
			return false;
		// Queens pass this check only in partnership, but the switch below has no queens case, so
		// queens always ends up returning false.
		if (ngame == GameType.QUEENS && !gameOptions.isPartnership())
			return false;
		if (ngame == GameType.TRIX && gameOptions.isPartnership())
			return false;
		switch (ngame) {
		case TRIX:
			if (!gameOptions.freshTrix)
				return false;
			Trix trix = new Trix();
			// This checks the four seats in order and returns true on the first fresh hand found.
			// It assumes exactly four players.
			if (trix.isFresh(players.get(0).getCards()))
				return true;
			if (trix.isFresh(players.get(1).getCards()))
				return true;
			if (trix.isFresh(players.get(2).getCards()))
				return true;
			if (trix.isFresh(players.get(3).getCards()))
				return true;
			return false;

		case HEART_KING:
			if (!gameOptions.freshKing)
				return false;
			King heart = new King();
			if (heart.isFresh(players.get(0).getCards()))
				return true;
			if (heart.isFresh(players.get(1).getCards()))
				return true;
			if (heart.isFresh(players.get(2).getCards()))
				return true;
			if (heart.isFresh(players.get(3).getCards()))
				return true;

			return false;
		default:
			return false;
		}
	}

	/**
	 * This returns true only for the king of hearts; kings of other suits do not count.
	 */
	private boolean isHasKing(Player player) {
		for (int i = 0; i < player.cards.size(); i++) {
			if (player.cards.get(i).getCard().mColor == Color.HEART && ((MazziSprite) player.getCards().get(i)).getCard().mValue == Value.KING)
				return true;
		}
		return false;
	}

	/**
	 * A queen of any suit counts.
	 */
	private boolean isHasQueen(Player player) {
		for (int i = 0; i < player.cards.size(); i++) {
			if (((MazziSprite) player.getCards().get(i)).getCard().mValue == Value.QUEEN)
				return true;
		}
		return false;
	}

	/**
	 * This returns true for the king of hearts or for a queen of any suit.
	 */
	private boolean isHasQueenOrKing(Player player) {
		for (int i = 0; i < player.cards.size(); i++) {
			if (((MazziSprite) player.getCards().get(i)).getCard().mValue == Value.KING && ((MazziSprite) player.getCards().get(i)).getCard().mColor == Color.HEART)
				return true;
			if (((MazziSprite) player.getCards().get(i)).getCard().mValue == Value.QUEEN)
				return true;
		}
		return false;
	}

	boolean kingDublicated = false;
	/**
	 * Each field holds the seat index of the player holding that queen, or -1 for none.
	 */
	int qCDuplicated = -1;
	int qHDuplicated = -1;
	int qSDuplicated = -1;
	int qDDuplicated = -1;

	/**
	 * Each listed card is shown near the seat in question, growing from 4 times its size down to
	 * normal over one second.
	 */
	private void showDuplicatedCard(ArrayList<MazziSprite> sprites, int playerI) {
		for (int i = 0; i < sprites.size(); i++) {
			MazziSprite tmpsp = null;
			if (sprites.get(i).getCard().mValue == Value.KING)
				tmpsp = kingSprite;

			int x = 0;
			int y = 0;
			switch (playerI) {
			case 0:
				x = players.get(playerI).getPlayerXPos() + 300;
				y = players.get(playerI).getPlayerYPos() - 150;
				break;
			case 1:
				x = players.get(playerI).getPlayerXPos() - 50;
				y = players.get(playerI).getPlayerYPos();
				break;
			case 2:
				x = players.get(playerI).getPlayerXPos();
				y = players.get(playerI).getPlayerYPos() + 200;
				break;
			case 3:
				x = players.get(playerI).getPlayerXPos() + 150;
				y = players.get(playerI).getPlayerYPos();
				break;
			}
			tmpsp.setPosition(x, y);
			tmpsp.setVisible(true);

			// The scale goes from 4 to 1 over one second. This duration is fixed and does not
			// follow gameSpeed.
			tmpsp.registerEntityModifier(new ScaleModifier(1.0f, 4.0f, 1.0f, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {

				}

				@Override
				public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {

				}
			}));
		}
	}

	private void showDuplicatedCardQueens(ArrayList<MazziSprite> sprites, final int player) {
		MazziSprite tmpsp = null;
		int offset = 0;
		for (int i = 0; i < sprites.size(); i++) {
			switch (sprites.get(i).getCard().mColor) {
			case CLUB:
				tmpsp = qcSprite;
				// Index mapping for hasQueens: club is 0, heart is 1, spade is 2, diamond is 3.
				// The same mapping is used in showDuplicatedCardComplex.
				players.get(player).getHasQueens().set(0, true);
				// This records the seat that holds this queen. A value of -1 means the queen is
				// not held.
				qCDuplicated = player;
				break;
			case DIAMOND:
				tmpsp = qdSprite;
				players.get(player).getHasQueens().set(3, true);
				qDDuplicated = player;
				break;
			case HEART:
				tmpsp = qhSprite;
				players.get(player).getHasQueens().set(1, true);
				qHDuplicated = player;
				break;
			case SPADE:
				tmpsp = qsSprite;
				players.get(player).getHasQueens().set(2, true);
				qSDuplicated = player;
				break;
			default:
				tmpsp = null;
				break;
			}

			int x = 0;
			int y = 0;
			switch (player) {
			case 0:
				x = players.get(player).getPlayerXPos() + 300 + offset;
				y = players.get(player).getPlayerYPos() - 150;
				break;
			case 1:
				x = players.get(player).getPlayerXPos() - 50;
				y = players.get(player).getPlayerYPos() + offset * 2;
				break;
			case 2:
				x = players.get(player).getPlayerXPos() + offset;
				y = players.get(player).getPlayerYPos() + 200;
				break;
			case 3:
				x = players.get(player).getPlayerXPos() + 150;
				y = players.get(player).getPlayerYPos() + offset * 2;
				break;
			}
			// Each further card is shifted 50 px along the seat's row. Seats 1 and 3 stack cards
			// vertically with twice the step, so the third card sits 100 px below the first.
			offset += 50;
			tmpsp.setPosition(x, y);
			tmpsp.setVisible(true);

			tmpsp.registerEntityModifier(new ScaleModifier(1.0f, 4.0f, 1.0f, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {

				}

				@Override
				public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {

				}
			}));
		}
	}

	private void showDuplicatedCardComplex(ArrayList<MazziSprite> sprites, final int player) {
		MazziSprite tmpsp = null;
		int offset = 0;
		for (int i = 0; i < sprites.size(); i++) {
			if (sprites.get(i).getCard().mValue == Value.QUEEN) {
				switch (sprites.get(i).getCard().mColor) {
				case CLUB:
					tmpsp = qcSprite;
					players.get(player).getHasQueens().set(0, true);
					qCDuplicated = player;
					break;
				case DIAMOND:
					tmpsp = qdSprite;
					players.get(player).getHasQueens().set(3, true);
					qDDuplicated = player;
					break;
				case HEART:
					tmpsp = qhSprite;
					players.get(player).getHasQueens().set(1, true);
					qHDuplicated = player;
					break;
				case SPADE:
					tmpsp = qsSprite;
					players.get(player).getHasQueens().set(2, true);
					qSDuplicated = player;
					break;
				default:
					tmpsp = null;
					break;
				}
			} else {
				tmpsp = kingSprite;
				players.get(player).setHasKing(true);
				kingDublicated = true;
			}

			int x = 0;
			int y = 0;
			switch (player) {
			case 0:
				x = players.get(player).getPlayerXPos() + 300 + offset;
				y = players.get(player).getPlayerYPos() - 150;
				break;
			case 1:
				x = players.get(player).getPlayerXPos() - 50;
				y = players.get(player).getPlayerYPos() + offset * 2;
				break;
			case 2:
				x = players.get(player).getPlayerXPos() + offset;
				y = players.get(player).getPlayerYPos() + 200;
				break;
			case 3:
				x = players.get(player).getPlayerXPos() + 150;
				y = players.get(player).getPlayerYPos() + offset * 2;
				break;
			}
			offset += 50;
			tmpsp.setPosition(x, y);
			tmpsp.setVisible(true);

			tmpsp.registerEntityModifier(new ScaleModifier(1.0f, 4.0f, 1.0f, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
				}
			}));
		}
	}

	/**
	 * This shows the duplicated twos held by one seat, one sprite per suit, laid out next to each
	 * other.
	 */
	private void showListOfTwos(ArrayList<MazziSprite> sprites, int playerI) {
		int x = 0;
		int y = 0;
		int offset = 0;

		for (int i = 0; i < sprites.size(); i++) {
			MazziSprite tmpsp = null;

			switch (sprites.get(i).getCard().mColor) {
			case CLUB:
				tmpsp = tcSprite;
				break;
			case DIAMOND:
				tmpsp = tdSprite;
				break;
			case HEART:
				tmpsp = thSprite;
				break;
			case SPADE:
				tmpsp = tsSprite;
				break;
			default:
				break;
			}

			switch (playerI) {
			case 0:
				x = players.get(playerI).getPlayerXPos() + 300 + offset;
				y = players.get(playerI).getPlayerYPos() - 150;
				break;
			case 1:
				x = players.get(playerI).getPlayerXPos() - 50;
				y = players.get(playerI).getPlayerYPos() + offset * 2;
				break;
			case 2:
				x = players.get(playerI).getPlayerXPos() + offset;
				y = players.get(playerI).getPlayerYPos() + 200;
				break;
			case 3:
				x = players.get(playerI).getPlayerXPos() + 150;
				y = players.get(playerI).getPlayerYPos() + offset * 2;
				break;
			}
			offset += 50;
			tmpsp.setPosition(x, y);
			tmpsp.setVisible(true);

			tmpsp.registerEntityModifier(new ScaleModifier(1.0f, 4.0f, 1.0f, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
				}
			}));
		}
	}

	boolean gameEnded = false;

	// shows "pass" for the current player (or skips a player without cards),
	// then hands the turn to the next player
	private void showPassText() {
		// A player whose hand is already empty is skipped at once, with no "pass" animation. The
		// turn advances and play goes on directly.
		if (players.get(playerTurn).getCards().size() == 0) {
			// This wraps seat 3 back to seat 0. Seat 0 is the only seat that waits for touch
			// input; every other seat plays automatically.
			playerTurn = (playerTurn + 1) % PLAYERS_COUNT;
			if (playerTurn == 0) {
				enableAvailableCardsTouch();
			} else {
				Trix trix = new Trix();
				// A null result means this player has no card that can be played on the current
				// layout. The player then passes, which re-enters showPassText.
				MazziSprite sprite = trix.getBestCard(players, playerTurn, currentOrdinal, null);
				if (sprite != null) {
					// Lift the chosen card above the cards still in hand. The new z-index is 1000
					// minus twice the old one, so a card at z-index 10 goes to 980 and one at 30
					// goes to 970.
					sprite.setZIndex(1000 - sprite.getZIndex() * 2);
					throwFirstCard(playerTurn, sprite);
				} else {
					// Recursion continues while the following seats are empty or unable to play.
					// It stops when the turn reaches seat 0 or a seat that throws a card.
					showPassText();
				}
			}
		} else {
			passText.setPosition(players.get(playerTurn).getPlayerXPos(), players.get(playerTurn).getPlayerYPos() - 50);
			passText.setVisible(true);

			passText.registerEntityModifier(new ScaleModifier(gameSpeed, 4f, 1f, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {
					// In partnership trix, every pass animation that starts counts one step toward
					// the duplicated-twos reveal.
					if (orderType == GameType.TRIX && gameOptions.isPartnership())
						playerloop++;
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
					// Once the game has ended, a late animation callback must not change the turn
					// or start another move.
					if (gameEnded)
						return;
					// This marks the pass animation as finished for code that waits on it, before
					// the turn moves on.
					modifierFinished = true;
					passText.setVisible(false);
					// The twos are revealed only when the counter is exactly 4. Later passes push
					// it past 4, so the reveal fires a single time.
					if (playerloop == 4 && orderType == GameType.TRIX && gameOptions.isPartnership()) {
						for (int i = 0; i < 4; i++) {
							Trix trix = new Trix();
							ArrayList<MazziSprite> twos = trix.duplicateCards(players.get(i));
							showListOfTwos(twos, i);
						}
					}
					playerTurn = (playerTurn + 1) % PLAYERS_COUNT;
					if (playerTurn == 0) {
						enableAvailableCardsTouch();
					} else {
						Trix trix = new Trix();
						MazziSprite sprite = trix.getBestCard(players, playerTurn, currentOrdinal, null);
						if (sprite != null) {
							sprite.setZIndex(1000 - sprite.getZIndex() * 2);
							throwFirstCard(playerTurn, sprite);
						} else {
							showPassText();
						}
					}
				}
			}));
		}
	}

	ChangeableText scoreText;
	ChangeableText scoreKText;

	/**
	 * The score text appears near the seat whose turn it is. Seat 0 is raised 100 px, seats 1 and
	 * 3 are raised 400 px, and seat 2 keeps its own position.
	 */
	private void showScoreText(String text) {
		int x = players.get(playerTurn).getPlayerXPos();
		int y = players.get(playerTurn).getPlayerYPos();

		if (playerTurn == 0)
			y = players.get(playerTurn).getPlayerYPos() - 100;
		else if (playerTurn == 1)
			y = players.get(playerTurn).getPlayerYPos() - 400;
		else if (playerTurn == 3)
			y = players.get(playerTurn).getPlayerYPos() - 400;

		scoreText.setPosition(x, y);
		scoreText.setText(text);
		scoreText.setVisible(true);

		// This animation's duration follows gameSpeed, so the score popup gets faster or slower
		// with the game setting.
		scoreText.registerEntityModifier(new ScaleModifier(gameSpeed, 4f, 1f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
				if (gameEnded)
					return;
				modifierFinished = true;
				scoreText.setVisible(false);
			}
		}));
	}

	/**
	 * This shows the king bonus text at the given seat, not at the current turn, using the same
	 * offsets as showScoreText.
	 */
	private void showkingPlusText(int player) {
		int x = players.get(player).getPlayerXPos();
		int y = players.get(player).getPlayerYPos();

		if (player == 0)
			y = players.get(player).getPlayerYPos() - 100;
		else if (player == 1)
			y = players.get(player).getPlayerYPos() - 400;
		else if (player == 3)
			y = players.get(player).getPlayerYPos() - 400;

		scoreKText.setPosition(x, y);
		scoreKText.setVisible(true);

		scoreKText.registerEntityModifier(new ScaleModifier(gameSpeed, 4f, 1f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
				if (gameEnded)
					return;
				modifierFinished = true;
				scoreKText.setVisible(false);
			}
		}));
	}

}
