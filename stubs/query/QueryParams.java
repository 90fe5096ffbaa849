// Stand-in for the MoEngage SDK's internal QueryParams (not served; imported by app.storage): the
// columns, selection and order of a query.
package query;

public class QueryParams {
    private final String[] projection;
    private final WhereClause whereClause;
    private final String orderBy;

    public QueryParams(String[] projection, WhereClause whereClause) {
        this(projection, whereClause, null);
    }

    public QueryParams(String[] projection, WhereClause whereClause, String orderBy) {
        this.projection = projection;
        this.whereClause = whereClause;
        this.orderBy = orderBy;
    }

    public String[] getProjection() {
        return projection;
    }

    public WhereClause getWhereClause() {
        return whereClause;
    }

    public String getOrderBy() {
        return orderBy;
    }
}
