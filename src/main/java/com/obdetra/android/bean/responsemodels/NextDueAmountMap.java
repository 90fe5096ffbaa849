/*
 * Empty package-private class with no fields or methods.
 */
package com.obdetra.android.bean.responsemodels;

class NextDueAmountMap
{
}
