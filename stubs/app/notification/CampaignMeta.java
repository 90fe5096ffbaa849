// Stand-in for the MoEngage rich-push internal template tracking model (not served; imported by the
// app's app.richpush code): which template, card and widget of a campaign an action came from.
package app.notification;

public class CampaignMeta {
    private final String templateName;
    private final int cardId;
    private final int widgetId;

    public CampaignMeta(String templateName, int cardId, int widgetId) {
        this.templateName = templateName;
        this.cardId = cardId;
        this.widgetId = widgetId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getCardId() {
        return cardId;
    }

    public int getWidgetId() {
        return widgetId;
    }
}
