/*
 * Holds the dashboard tab's root view plus eighteen more views, all typed as Object, in public
 * final fields that the constructor sets once. The class has no behavior of its own, so readers
 * cast each field to the view type they expect.
 */
package layouts;

import android.view.View;

/**
 * Views of the dashboard tab, in the order DashboardFragment looks them up.
 */
public final class DashboardBinding {
    public final View root;
    public final Object statusCard, statusLabel, secondActionCard, valueText, thirdActionCard, emptyView, firstActionCard,
            pauseAnimation, userText, detailText, detailCard, infoCard, infoText, inactiveAnimation, toolbar, recyclerView,
            passText, fourthActionCard;

    /**
     * Arguments bind by position, and all eighteen after root share the type Object, so a call
     * that swaps two of them still compiles. Note that passText comes tenth and userText
     * eighteenth here, unlike their places in the field list.
     */
    public DashboardBinding(View root, Object statusCard, Object statusLabel, Object secondActionCard, Object valueText,
                            Object thirdActionCard, Object emptyView, Object firstActionCard, Object pauseAnimation,
                            Object passText, Object detailText, Object detailCard, Object infoCard, Object infoText,
                            Object inactiveAnimation, Object toolbar, Object recyclerView, Object userText,
                            Object fourthActionCard) {
        this.root = root;
        this.statusCard = statusCard;
        this.statusLabel = statusLabel;
        this.secondActionCard = secondActionCard;
        this.valueText = valueText;
        this.thirdActionCard = thirdActionCard;
        this.emptyView = emptyView;
        this.firstActionCard = firstActionCard;
        this.pauseAnimation = pauseAnimation;
        this.passText = passText;
        this.detailText = detailText;
        this.detailCard = detailCard;
        this.infoCard = infoCard;
        this.infoText = infoText;
        this.inactiveAnimation = inactiveAnimation;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.userText = userText;
        this.fourthActionCard = fourthActionCard;
    }
}
