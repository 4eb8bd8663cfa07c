package com.ralnolix.trix;
import android.content.Intent;
import android.util.Log;
import android.view.Menu;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Color;
import com.ralnolix.cards.Value;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class TrixGame extends BaseGameActivity {
    boolean freshGame = false;
    private String TAG = "TRIX";
    boolean addLoaded = false;
    Options gameOptions = Options.getInstance();

    /**
     * The field is static, so the current game type is shared by all instances and outlives the
     * activity.
     */
    public static GameType orderType = GameType.TRIX;
    ArrayList<GameType> orders = new ArrayList<GameType>();
    MazziSprite queenClubDuplicatedSprite;
    MazziSprite queenHeartDuplicatedSprite;
    MazziSprite queenSpadesDuplicatedSprite;
    MazziSprite queenDiamondDuplicatedSprite;
    MazziSprite kingDuplicatedSprite;
    ArrayList<Order> orderArrayList;

    MazziSprite popupSprite;
    MazziSprite popupBSprite;
    MazziSprite popupCloseSprite;

    boolean gameEnded = false;
    ArrayList<Player> players;

    /**
     * Shows the popup with the queens held by players.get(0), each at its own slot, and returns
     * those card sprites in hand order. An empty list still shows the popup and close button.
     */
    ArrayList<MazziSprite> showDuplicateQueenList() {
        ArrayList<MazziSprite> duplicates = new ArrayList<MazziSprite>();
        popupBSprite.setVisible(true);
        popupSprite.setVisible(true);
        // All four queen sprites are greyed first, so that sprites from an earlier popup start out
        // in the same tint as the ones shown now.
        queenClubDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenHeartDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenSpadesDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenDiamondDuplicatedSprite.setColor(.502f, .502f, .502f);
        int offsetX = 250;
        int offsetY = 600;
        int queenCount = 0;

        // Only players.get(0) is scanned. The other players' hands never reach this popup.
        for (int i = 0; i < players.get(0).getCards().size(); i++) {
            if (players.get(0).getCards().get(i).getCard().mValue == Value.QUEEN) {
                duplicates.add(players.get(0).getCards().get(i));
                queenCount++;
                switch (players.get(0).getCards().get(i).getCard().mColor) {
                    case CLUB:
                        queenClubDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenClubDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenClubDuplicatedSprite.setScale(1f);
                        queenClubDuplicatedSprite.setVisible(true);
                        break;
                    case HEART:
                        queenHeartDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenHeartDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenHeartDuplicatedSprite.setScale(1f);
                        queenHeartDuplicatedSprite.setVisible(true);
                        break;
                    case SPADE:
                        queenSpadesDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenSpadesDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenSpadesDuplicatedSprite.setScale(1f);
                        queenSpadesDuplicatedSprite.setVisible(true);
                        break;
                    case DIAMOND:
                        queenDiamondDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenDiamondDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenDiamondDuplicatedSprite.setScale(1f);
                        queenDiamondDuplicatedSprite.setVisible(true);
                        break;
                }
                // Queens are laid out two per row. An odd count moves right by 400, an even count
                // moves back left and down a row. Starting at (250,600), the four queens land at
                // (250,600), (650,600), (250,1000) and (650,1000).
                if (queenCount % 2 == 1) {
                    offsetX += 400;
                } else {
                    offsetX -= 400;
                    offsetY += 400;
                }
            }
        }
        popupCloseSprite.setPosition(450, 1400);
        popupCloseSprite.setVisible(true);
        return duplicates;
    }

    /**
     * Shows the popup with the human player's king of hearts and queens. Returns the queens of
     * players.get(0) in hand order. If the hand has none, only the popup and close button show.
     */
    ArrayList<MazziSprite> showDuplicateComplexList() {
        ArrayList<MazziSprite> duplicates = new ArrayList<MazziSprite>();
        popupBSprite.setVisible(true);
        popupSprite.setVisible(true);
        kingDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenClubDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenHeartDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenSpadesDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenDiamondDuplicatedSprite.setColor(.502f, .502f, .502f);
        int offsetX = 250;
        int offsetY = 600;
        int queenCount = 0;

        // A card that is both KING and HEART is placed through kingDuplicatedSprite but is never
        // added to the returned list. Only queens are returned.
        for (int i = 0; i < players.get(0).getCards().size(); i++) {
            if ((players.get(0).getCards().get(i).getCard().mValue == Value.KING)
                    && players.get(0).getCards().get(i).getCard().mColor == Color.HEART) {
                kingDuplicatedSprite.setPosition(offsetX, offsetY);
                kingDuplicatedSprite.setColor(.502f, .502f, .502f);
                kingDuplicatedSprite.setScale(1f);
                kingDuplicatedSprite.setVisible(true);
                queenCount++;
                // The king of hearts takes a slot in the same two-column grid as the queens, so it
                // shares queenCount with them. Rows here step down by 300 rather than 400, which
                // keeps up to five cards above the close button at y=1400.
                if (queenCount % 2 == 1) {
                    offsetX += 400;
                } else {
                    offsetX -= 400;
                    offsetY += 300;
                }
            } else if (players.get(0).getCards().get(i).getCard().mValue == Value.QUEEN) {
                duplicates.add(players.get(0).getCards().get(i));
                queenCount++;
                switch (players.get(0).getCards().get(i).getCard().mColor) {
                    case CLUB:
                        queenClubDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenClubDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenClubDuplicatedSprite.setScale(1f);
                        queenClubDuplicatedSprite.setVisible(true);
                        break;
                    case HEART:
                        queenHeartDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenHeartDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenHeartDuplicatedSprite.setScale(1f);
                        queenHeartDuplicatedSprite.setVisible(true);
                        break;
                    case SPADE:
                        queenSpadesDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenSpadesDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenSpadesDuplicatedSprite.setScale(1f);
                        queenSpadesDuplicatedSprite.setVisible(true);
                        break;
                    case DIAMOND:
                        queenDiamondDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenDiamondDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenDiamondDuplicatedSprite.setScale(1f);
                        queenDiamondDuplicatedSprite.setVisible(true);
                        break;
                }
                if (queenCount % 2 == 1) {
                    offsetX += 400;
                } else {
                    offsetX -= 400;
                    offsetY += 300;
                }
            }
        }
        popupCloseSprite.setPosition(450, 1400);
        popupCloseSprite.setVisible(true);
        return duplicates;
    }

    void hideTarneebSprites() {
        popupSprite.setVisible(false);
    }

    /**
     * Returns the Arabic name of the current orderType. A type with no case here gives an empty
     * string.
     */
    String getGameText() {
        switch (orderType) {
            case HEART_KING:
                return "شيخ الكبة";
            case QUEENS:
                return "بنات";
            case COMPLEX:
                return "كومبلكس";
            case TRIX:
                return "تركس";
            case COLLECTIONS:
                return "لطوش";
            case DIAMONDS:
                return "ديناري";

        }
        return "";
    }
    private void requestAdmobAdInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // addLoaded is set only on success. A failed load leaves it unchanged and
                        // clears the ad reference.
                        addLoaded =true;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
    }
    private InterstitialAd mInterstitialAd;
    /**
     * If no interstitial is loaded, goes straight to the results screen for the current mode and
     * ends this activity. Otherwise the ad is shown on the UI thread and navigation waits for it
     * to be dismissed.
     */
    public void showInterstitial() {
        if (mInterstitialAd == null) {
            if(gameOptions.isPartnership()) {
                Intent gameResults =new Intent(getBaseContext(), GameResultsPartner.class);
                // The results screens read their data from static fields, so these fields must be
                // set before startActivity.
                GameResultsPartner.orders=orderArrayList;
                GameResultsPartner.endgame=1;
                startActivity(gameResults);
                finish();
            } else {
                Intent gameResults = new Intent(getBaseContext(), GameResults.class);
                GameResults.orders = orderArrayList;
                GameResults.endgame = 1;
                startActivity(gameResults);
                finish();
            }
            return;
        }
        runOnUiThread
                (new Runnable() {
                    public void run() {
                        mInterstitialAd.show(TrixGame.this);
                        // addLoaded is cleared as soon as show is called, so one loaded ad is
                        // never reported as available twice.
                        addLoaded=false;

                        // The callback is attached after show() in the same runnable, so it has to
                        // be in place before any dismiss callback arrives.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                Log.d(TAG, "Ad dismissed fullscreen content.");
                                // When the game has not ended, dismissing the ad returns to the
                                // game and keeps mInterstitialAd set.
                                if (gameEnded) {
                                    // The reference is cleared before leaving, so a later call
                                    // takes the no-ad path.
                                    mInterstitialAd = null;
                                    if(gameOptions.isPartnership()) {
                                        Intent gameResults =new Intent(getBaseContext(), GameResultsPartner.class);
                                        GameResultsPartner.orders=orderArrayList;
                                        GameResultsPartner.endgame=1;
                                        startActivity(gameResults);
                                    } else {
                                        Intent gameResults = new Intent(getBaseContext(), GameResults.class);
                                        GameResults.orders = orderArrayList;
                                        GameResults.endgame = 1;
                                        startActivity(gameResults);
                                    }
                                    finish();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                // After a failed show, the next showInterstitial call goes
                                // straight to the results screen.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content.");
                            }
                        });

                    }
                });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    private void removeOrder() {
        // Removing by index while counting up skips the element that slides into slot i, so two
        // adjacent entries equal to orderType leave the second one in the list.
        for (int i = 0; i < orders.size(); i++) {
            if(orders.get(i) == orderType) {
                orders.remove(i);
            }
        }

    }
    /**
     * Marks a fresh game and records orderType. Duplicates are not checked, so calling this twice
     * lists the type twice.
     */
    private void addOrder() {
        freshGame=true;
        orders.add(orderType);
    }
    /**
     * Returns true when gameType appears at least once in orders. An empty list gives false.
     */
    private boolean isAvalableOrder(GameType gameType) {
        for(int i=0;i< orders.size();i++)
        {
            if(orders.get(i)==gameType)
                return true;
        }
        return false;
    }

    private void animatedcardscollected(int player) {

    }

    /**
     * Names for players 0 to 5. Any other index falls through to the default name.
     */
    private String getPlayerName(int player) {
        switch (player) {
            case 0:
                return "\uFEAA\uFEE8\uFEEC\uFEE3";
            case 1:
                return "\uFEB0\uFE98\uFECC\uFEE3";
            case 2:
                return "\uFEA9\uFE8E\uFEE4\uFECB";
            case 3:
                return "\uFED2\uFEB3\uFEEE\uFEF3";
            case 4:
                return "\uFEE6\uFEF3\uFEAF";
            case 5:
                return "\uFEE6\uFEF4\uFEDF";
        }
        return "\uFEE2\uFEF4\uFEEB\uFE8D\uFEAE\uFE91\uFE8D";
    }


}
