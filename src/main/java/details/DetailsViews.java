package details;

/**
 * Views of the details tab and of EnterPassword, filled field by field by their screens.
 */
public final class DetailsViews {
    public Object root, background, newsText, messageText, moreButton, depositTimeText, emailText, notifyImage, withdrawTimeText;
    public Object inputLayout, actionButton, secondInputLayout, contentLayout, secondActionButton, titleText, subtitleText, progressBar;
}
