package com.torvovik.blecore.exception;

/**
 * A failure that is not the radio's: an unsupported operation, a missing characteristic, bad data.
 */
public class OtherException extends BleException {
    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
