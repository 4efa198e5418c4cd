package com.cynenix.mirhythm.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Customer {
    @Id(autoincrement = true)
    private Long id;

    @Generated
    public Customer(Long id) {
        this.id = id;
    }

    @Generated
    public Customer() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
