/*
 * Lists repayment types, each holding its string code; REPAY_TYPE_OTHER holds "OTHERS".
 */
package app.util

enum class RepayType(val type:String){
    REPAY_TYPE_NEXTDUE("NEXTDUE"),
    REPAY_TYPE_CLOSE("CLOSE"),
    REPAY_TYPE_OTHER("OTHERS"),
    REPAY_TYPE_NEXTDUE_WITH_SC("NEXTDUE_WITH_SC"),
    REPAY_TYPE_SALARY_CARD("SALARY_CARD"),

    REPAY_TYPE_COOLING_OFF("COOLING_OFF_CLOSURE")
}
