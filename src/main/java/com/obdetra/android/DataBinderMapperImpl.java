package com.obdetra.android;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Capacity 378 only presizes storage; extra entries still fit by growing.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(378);
}
