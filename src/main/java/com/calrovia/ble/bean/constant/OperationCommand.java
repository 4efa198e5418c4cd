// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble.bean.constant;

public enum OperationCommand {
    CMD_DEVICE_ID, CMD_PAIRED_CONFIRM
}
