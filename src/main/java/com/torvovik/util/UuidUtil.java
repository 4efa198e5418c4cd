package com.torvovik.util;

import java.util.UUID;

/**
 * The newer models' name for {@link UuidUtils}.
 */
public class UuidUtil {
    public static UUID fromShort(int shortUuid) {
        return UuidUtils.fromShort(shortUuid);
    }
}
