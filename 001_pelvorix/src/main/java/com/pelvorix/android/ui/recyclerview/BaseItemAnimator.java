package com.pelvorix.android.ui.recyclerview;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;

/**
 * An item animator that animates added rows only, the way a subclass's animateAddImpl says, each
 * started addDelay after the one before; removals, moves and changes take effect at once.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {
    private final ArrayList<RecyclerView.ViewHolder> pendingAdds = new ArrayList<RecyclerView.ViewHolder>();
    public final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<RecyclerView.ViewHolder>();
    private long addDelay;

    public void setAddDelay(long addDelay) {
        this.addDelay = addDelay;
    }

    /**
     * Starts the add animation of a row whose start state animateAdd has set; the animation's end
     * must call dispatchAddFinished, drop the holder from addAnimations and call
     * dispatchFinishedWhenDone.
     */
    protected abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        for (int i = 0; i < pendingAdds.size(); i++) {
            RecyclerView.ViewHolder holder = pendingAdds.get(i);
            // The view's one animator keeps this delay for the animation animateAddImpl starts,
            // and drops it for later ones.
            ViewCompat.animate(holder.itemView).setStartDelay(i * addDelay);
            animateAddImpl(holder);
            ViewCompat.animate(holder.itemView).setStartDelay(0);
        }
        pendingAdds.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewCompat.animate(view).cancel();
        if (pendingAdds.remove(holder)) {
            ViewCompat.setTranslationX(view, 0);
            ViewCompat.setTranslationY(view, 0);
            dispatchAddFinished(holder);
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        for (int i = pendingAdds.size() - 1; i >= 0; i--) {
            endAnimation(pendingAdds.get(i));
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<RecyclerView.ViewHolder>(addAnimations)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || !addAnimations.isEmpty();
    }

    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
