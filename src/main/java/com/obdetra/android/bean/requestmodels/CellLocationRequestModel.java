/*
 * Wraps one CellInfoModel under the field cellLocation, which stays null until setCellLocation is
 * called.
 */
package com.obdetra.android.bean.requestmodels;

public class CellLocationRequestModel {

    private CellInfoModel cellLocation;

    public CellInfoModel getCellLocation() {
        return cellLocation;
    }

    public void setCellLocation(CellInfoModel cellLocation) {
        this.cellLocation = cellLocation;
    }
}
