// Stand-in for the MoEngage SDK's internal WhereClause (not served; imported by app.storage): a
// selection with its "?" arguments.
package query;

public class WhereClause {
    private final String selection;
    private final String[] selectionArgs;

    public WhereClause(String selection, String[] selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    public String getSelection() {
        return selection;
    }

    public String[] getSelectionArgs() {
        return selectionArgs;
    }
}
