// Stand-in for the crash-reporting SDK's kit. No report service here: it holds nothing.
package com.crashlytics.android;

public class Crashlytics {
}
