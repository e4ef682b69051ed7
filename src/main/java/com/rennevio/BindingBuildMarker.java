package com.rennevio;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class carrying the data binding build information of this module.
 */
@BindingBuildInfo
public class BindingBuildMarker {
}
