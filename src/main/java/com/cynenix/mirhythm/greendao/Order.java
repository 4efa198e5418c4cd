package com.cynenix.mirhythm.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Order {
    @Id(autoincrement = true)
    private Long id;

    @Generated
    public Order(Long id) {
        this.id = id;
    }

    @Generated
    public Order() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
