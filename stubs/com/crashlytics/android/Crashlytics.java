// Stand-in for the crash-reporting kit (not rebuilt here).
package com.crashlytics.android;

public class Crashlytics {
}
