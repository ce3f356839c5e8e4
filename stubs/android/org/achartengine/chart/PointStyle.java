// Stand-in for org.achartengine (achartengine), a library no registry serves: the point style the app names.
package org.achartengine.chart;

public enum PointStyle {
    DIAMOND
}
