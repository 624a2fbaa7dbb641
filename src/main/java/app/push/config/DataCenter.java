/*
 * Lists the three data regions; SdkConfig starts at DATA_CENTER_1.
 */
package app.push.config;

public enum DataCenter {
    DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3
}
