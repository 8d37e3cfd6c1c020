/*
 * Places card views in a RelativeLayout container and animates them being dealt and collected for
 * a two-hand table. A card's resting spot is the center of a target view, and its flight starts
 * near a source view. dealCardWithCallback is the only method here that records cards in the cards
 * table, keyed by player id. collectCards then sends every recorded card toward another view, and
 * clearCards empties both the table and the container.
 */
package com.ixnevan.games.songbac.longho.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameCardController;
import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.GameException;

import java.util.Enumeration;
import java.util.Hashtable;

public class GameCardControllerLongHo extends GameCardController{
    /**
     * Holds at most one card per player id, because put replaces the earlier entry. Only the
     * non-animated branch of dealCardWithCallback writes to it here. collectCards reads it and
     * clearCards empties it.
     */
    Hashtable<String,CardView> cards=new Hashtable<String,CardView>();
    public GameCardControllerLongHo(Context context, AttributeSet attrs) throws GameException {
        super(context, attrs);
    }

    @Override
    protected int getCardStyle() {
        return 0;
    }

    @Override
    protected AnimationSet createSendAnimation(SeatGeneral sourceSeat,
                                               int xhOffset, boolean isBetweenPlayers) {
        return null;
    }

    /**
     * Sizes and positions a new card, then either shows it at once or animates it in. With
     * animation off, the card is stored and the callback runs before returning. With animation on,
     * the tile, view, player id and callback go to the end listener instead, and nothing is put in
     * cards here.
     */
    public void dealCardWithCallback(Tile bet, View viewSrc, View parentSrc, String playerId, OnResultListener callback, boolean animation){
        CardView cardview = new CardView(getContext());
        // The layout box is 5dp wider and 8dp taller than the card dimension. Centering below uses
        // slightly smaller padding, 4dp and 6dp.
        RelativeLayout.LayoutParams layoutParams =  new RelativeLayout.LayoutParams(
                DisplayUtil.getDimenPx(getContext(), R.dimen.card_longho_width) + DisplayUtil.dpToPx(getContext(),5),
                DisplayUtil.getDimenPx(getContext(), R.dimen.card_longho_height) + DisplayUtil.dpToPx(getContext(),8));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        int [] location = new int[2];
        viewSrc.getLocationOnScreen(location);
        // The flight starts a fixed 10dp right and 25dp down from the source view's top-left
        // corner on screen.
        location[0]=location[0]+ DisplayUtil.getDimenPx(getContext(),R.dimen.xh_10dp) ;
        location[1]=location[1]+ DisplayUtil.getDimenPx(getContext(),R.dimen.xh_25dp) ;
        int[]  locationContainer = getCenteredScreenLocation(parentSrc,
                DisplayUtil.getDimenPx(getContext(), R.dimen.card_longho_width) + DisplayUtil.dpToPx(getContext(),4),
                DisplayUtil.getDimenPx(getContext(), R.dimen.card_longho_height)+ DisplayUtil.dpToPx(getContext(),6));
        int [] endLocation = new int [2];
        // The first leg ends 16dp left of and 16dp below the start point.
        endLocation[0]= location[0]- DisplayUtil.dpToPx(getContext(),16) ;
        endLocation[1]= location[1]+ DisplayUtil.dpToPx(getContext(),16) ;

        // Together with the two align-parent rules, the centered screen position becomes the
        // card's top-left margin inside cardContainer.
        layoutParams.setMargins(locationContainer[0], locationContainer[1], 0, 0);

        if (!animation) {
            cardview.setLayoutParams(layoutParams);
            cardContainer.addView(cardview);
            // The card face is set only for a non-empty tile.
            if (!bet.isEmpty()) {
                cardview.setCard(bet);
            }
            cards.put(playerId, cardview);
            if (callback != null)
                callback.onResult();
        }
        else
        {
            cardview.setLayoutParams(layoutParams);
            AnimationSet as = new AnimationSet(true);
            as.setFillAfter(true);

            // This rotation does not change: it holds the card at -50 degrees during the first 400
            // ms. The 0 to 50 degree sweep starts only at 400 ms.
            RotateAnimation rotateAnimationRotation = new RotateAnimation(-50f, -50f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimationRotation.setDuration(400);

            // Deltas are measured from the card's laid-out position, so this leg moves it from the
            // source point to endLocation. Example: location (50,300), container (200,100) and a
            // 16dp step of 32px give endLocation (18,332). The card then travels from offset
            // (-150,200) to (-182,232).
            TranslateAnimation translateAnimation = new TranslateAnimation(location[0] - locationContainer[0]  , endLocation[0]- locationContainer[0], location[1] - locationContainer[1], endLocation[1]- locationContainer[1]);
            translateAnimation.setDuration(400);
            translateAnimation.setStartOffset(0);
            translateAnimation.setFillAfter(true);

            // The second leg adds the reverse of the first leg's final offset, (182,-232) in the
            // example. The two cancel, so the card finishes exactly at its laid-out margins.
            TranslateAnimation translateAnimation1 = new TranslateAnimation(0  , (locationContainer[0] - endLocation[0]), 0, (locationContainer[1] - endLocation[1]));
            // The constructor values are absolute pixels, so the sizes passed here do not change
            // the deltas.
            translateAnimation1.initialize(cardview.getWidth(),cardview.getHeight(),(cardContainer.getWidth()),(cardContainer.getHeight()));
            translateAnimation1.setDuration(600);
            translateAnimation1.setStartOffset(400);
            translateAnimation1.setFillAfter(true);

            // Over the whole 1000 ms the card grows from 30% width and 40% height to full size,
            // around its center.
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    /*fromX*/ 0.3f, /*toX*/ 1f, /*fromY*/ 0.4f, /*toY*/ 1f
                    , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(1000);

            RotateAnimation rotateAnimation = new RotateAnimation(0f, 50f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(600);
            rotateAnimation.setStartOffset(400);

            // The card fades in over the first leg only.
            AlphaAnimation alphaAnimation = new AlphaAnimation(
                    /*fromAlpha*/ 0.3f, /*toAlpha*/ 1.0f
            );
            alphaAnimation.setDuration(400);
            alphaAnimation.setFillAfter(true);

            // the transformations are composed in this order
            as.addAnimation(rotateAnimation);
            as.addAnimation(scaleAnimation);
            as.addAnimation(rotateAnimationRotation);
            as.addAnimation(translateAnimation);
            as.addAnimation(translateAnimation1);
            as.addAnimation(alphaAnimation);

            as.setAnimationListener(new CardAnimationEndListener(this, bet, cardview, playerId, callback));

            cardContainer.addView(cardview);
            cardview.startAnimation(as);
        }
    }
    /**
     * Same flight as dealCardWithCallback, but the layout and centering use the plain card
     * dimensions with no padding. The card is not stored in cards. When animation is off, the card
     * is added without its face being set.
     */
    public void dealCard(Tile bet, View viewSrc, View parentSrc, boolean animation){
        CardView cardview = new CardView(getContext());
        RelativeLayout.LayoutParams layoutParams =  new RelativeLayout.LayoutParams(
                DisplayUtil.getDimenPx(getContext(), R.dimen.card_longho_width),
                DisplayUtil.getDimenPx(getContext(), R.dimen.card_longho_height));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        int [] location = new int[2];
        viewSrc.getLocationOnScreen(location);
        location[0]=location[0]+ DisplayUtil.getDimenPx(getContext(),R.dimen.xh_10dp) ;
        location[1]=location[1]+ DisplayUtil.getDimenPx(getContext(),R.dimen.xh_25dp) ;
        int[]  locationContainer = getCenteredScreenLocation(parentSrc,
                DisplayUtil.getDimenPx(getContext(), R.dimen.card_longho_width),
                DisplayUtil.getDimenPx(getContext(), R.dimen.card_longho_height));
        int [] endLocation = new int [2];
        endLocation[0]= location[0]- DisplayUtil.dpToPx(getContext(),16) ;
        endLocation[1]= location[1]+ DisplayUtil.dpToPx(getContext(),16) ;

        layoutParams.setMargins(locationContainer[0], locationContainer[1], 0, 0);
        cardview.setLayoutParams(layoutParams);
        if (!animation)
            cardContainer.addView(cardview);
        else
        {
            AnimationSet as = new AnimationSet(true);
            as.setFillAfter(true);

            RotateAnimation rotateAnimationRotation = new RotateAnimation(-50f, -50f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimationRotation.setDuration(400);

            TranslateAnimation translateAnimation = new TranslateAnimation(location[0] - locationContainer[0]  , endLocation[0]- locationContainer[0], location[1] - locationContainer[1], endLocation[1]- locationContainer[1]);
            translateAnimation.setDuration(400);
            translateAnimation.setStartOffset(0);
            translateAnimation.setFillAfter(true);

            TranslateAnimation translateAnimation1 = new TranslateAnimation(0  , (locationContainer[0] - endLocation[0]), 0, (locationContainer[1] - endLocation[1]));
            translateAnimation1.initialize(cardview.getWidth(),cardview.getHeight(),(cardContainer.getWidth()),(cardContainer.getHeight()));
            translateAnimation1.setDuration(600);
            translateAnimation1.setStartOffset(400);
            translateAnimation1.setFillAfter(true);

            // 19/20f divides an int by a float, so it yields 0.95 rather than integer zero. The
            // card ends at 95% size, starting from 30% width and 60% height.
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    /*fromX*/ 0.3f, /*toX*/ 19/20f, /*fromY*/ 0.6f, /*toY*/ 19/20f
                    , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(1000);

            // Sweeps 140 degrees instead of 50, so the card comes to rest turned further than in
            // dealCardWithCallback.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 140f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(600);
            rotateAnimation.setStartOffset(400);

            AlphaAnimation alphaAnimation = new AlphaAnimation(
                    /*fromAlpha*/ 0.3f, /*toAlpha*/ 1.0f
            );
            alphaAnimation.setDuration(400);
            alphaAnimation.setFillAfter(true);

            // the transformations are composed in this order
            as.addAnimation(rotateAnimation);
            as.addAnimation(scaleAnimation);
            as.addAnimation(rotateAnimationRotation);
            as.addAnimation(translateAnimation);
            as.addAnimation(translateAnimation1);
            as.addAnimation(alphaAnimation);

            as.setAnimationListener(new CardFlyListener(this, bet, cardview));

            cardContainer.addView(cardview);
            cardview.startAnimation(as);
        }
    }

    /**
     * Adds half the size difference to the view's screen position. Example: a view at (100,200)
     * sized 300x200 and a 80x120 card give offsets (300-80)/2=110 and (200-120)/2=40, so the
     * result is (210,240). Integer division truncates, and a card larger than the view gives a
     * negative offset.
     */
    private static int[] getCenteredScreenLocation(View view1, int width,
                                                   int height) {
        int[] location = new int[2];
        view1.getLocationOnScreen(location);
        int x = view1.getWidth();
        int y = view1.getHeight();
        x = (x - width) / 2;
        y = (y - height) / 2;
        location[0] += x;
        location[1] += y;
        return location;
    }

    @Override
    protected void onViewsBound() {

    }

    @Override
    protected void findViews() throws GameException {
        // Any failure while finding or casting the two views, including a missing view, is
        // rethrown as GameException. The center card gets the hidden image and stays invisible.
        try{
            cardContainer =  (RelativeLayout) findViewById(R.id.gamecardcontroller);
            centerCardView = (ImageView) findViewById(R.id.card_center);
            centerCardView.setImageResource(R.drawable.game_card_hide_l);
            centerCardView.setVisibility(View.INVISIBLE);
        }
        catch (Exception e){
            throw new GameException("GameCardController: LayoutParams for mCenterCardHideView must not be null");
        }

    }

    @Override
    public void setupWindow(WindowManager manager) {

    }

    public void removeCard(View card) {
        // Removal locks on cardContainer, so it cannot interleave with other code that also locks
        // on the container.
        synchronized (cardContainer) {
            cardContainer.removeView(card);
        }
    }

    /**
     * Turns each recorded card face down and flies it to the center of viewDest. Over 1000 ms it
     * also rotates 90 degrees and shrinks to 80%, and HideCardListener receives the controller and
     * the card. The cards table itself is left unchanged here.
     */
    public void collectCards( View viewDest){
        Enumeration<CardView> e = cards.elements();
        //iterate through the dealt cards
        while(e.hasMoreElements())
        {
            final CardView cardView = e.nextElement();

            int[] locationContainer = getCenteredScreenLocation(viewDest,
                    DisplayUtil.getDimenPx(getContext(), R.dimen.card_longho_width)+ DisplayUtil.dpToPx(getContext(),5),
                    DisplayUtil.getDimenPx(getContext(), R.dimen.card_longho_height)+ DisplayUtil.dpToPx(getContext(),7));
            int [] locationCard = new int[2];
            cardView.setCard(null);
            cardView.getLocationOnScreen(locationCard);
            AnimationSet as = new AnimationSet(true);

            RotateAnimation rotateAnimation = new RotateAnimation(0f, 90f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000);
            as.addAnimation(rotateAnimation);

            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    1f, 0.8f, 1f,
                    0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            scaleAnimation.setDuration(1000);
            as.addAnimation(scaleAnimation);

            // The delta is the target position minus the card's current screen position, so the
            // move ends on the target whatever the card's starting spot.
            TranslateAnimation translateAnimation = new TranslateAnimation( 0  , (locationContainer[0] - locationCard[0]), 0, (locationContainer[1] - locationCard[1]));
            translateAnimation.initialize(cardView.getHeight(),cardView.getHeight(),(cardContainer.getWidth()),(cardContainer.getHeight()));
            translateAnimation.setDuration(1000);

            as.addAnimation(translateAnimation);

            as.setAnimationListener(new HideCardListener(this, cardView));

            cardView.startAnimation(as);

        }
    }

    /**
     * Empties the table first, then removes every child view of the container, including cards
     * that dealCard added without recording them.
     */
    public void clearCards() {
        cards.clear();
        cardContainer.removeAllViews();
    }
}
