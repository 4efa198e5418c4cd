package com.velbelix.gjyunyingw.module.other;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.LetterBean;

// LetterContract 接口，定义与信件相关的契约
public interface LetterContract {

    // 信件视图接口，继承自 BaseView
    interface ILetterView extends BaseView {
        // 设置信件数据
        void setLetterData(LetterBean letterBean);

        // 添加信件数据
        void addLetterData(LetterBean letterBean);

        // 显示删除消息
        void showDeleteMessage(BaseEntity<String> baseEntity);

        // 显示绑定消息
        void showBindMessage(BaseEntity<String> baseEntity);
    }

    // 信件 Presenter 接口，继承自 BasePresenter
    interface ILetterPresenter extends BasePresenter<ILetterView> {
        // 获取信件数据
        void getData(boolean isRefresh, long userId, int pageNum);

        // 删除信件
        void deleteData(long userId, long msgId);

        // 用户绑定
        void bindingUser(long userId, String showname, long userBRID, long msgId, int passivityDecide);
    }
}
