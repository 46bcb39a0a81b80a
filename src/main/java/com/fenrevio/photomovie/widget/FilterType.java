/*
 * Lists the filter choices as ten enum constants, NONE through LUT5.
 */
package com.fenrevio.photomovie.widget;

public enum FilterType{
         NONE,
    CAMEO,
         GRAY,
    KUWAHARA,
    SNOW,
    LUT1,
    LUT2,
    LUT3,
    LUT4,
    LUT5
    }
