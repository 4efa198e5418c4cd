package com.velbelix.gjyunyingw.model;

/**
 * An EventBus message: type 1 login or profile changed, 2 logout or info changed, 3 go to tab 2, 8 refresh the user
 * centre, 9 read the binding state again.
 */
public class EBMessageBean {

    private final int type;
    private final String message;

    public EBMessageBean(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
