/*
 * Two result values: one for a successful write, one for a successful read.
 */
package net.posprinter.result;

public enum ResultCode {
    WriteDataSuccess,
    ReadDataSuccess
}
