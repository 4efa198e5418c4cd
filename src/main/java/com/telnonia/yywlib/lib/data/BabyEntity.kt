/*
 * Holds one baby's profile as a mutable record of string fields. Only id must be given; every
 * other field defaults to an empty string. Implementing Serializable lets the whole object travel
 * through Java serialization.
 */
package com.telnonia.yywlib.lib.data

import java.io.Serializable

/**
 * As a data class with var properties, equals and hashCode cover every field. Changing a field
 * after storing the object in a HashSet or as a HashMap key makes it unfindable there. No
 * serialVersionUID is declared, so adding or removing a field can break reading older serialized
 * copies.
 */
data class BabyEntity(
    var id: String, //宝宝ID
    var name: String = "",
    var nickname: String = "", //宝宝昵称
    var sex: String = "",
    var birthday: String = "",
    var headImg: String = "",
    var babyImg: String = "",  //宝宝上传照片
    var birthHeight: String = "",  //出生时/初始身高
    var birthWeight: String = "",  //出生时/初始体重
    var idCard: String = "",  //身份证号
    var birthStatus: String = "",  //宝宝出身状态
    var newbornNeonatorum: String = "",  //新生儿疾病
    var newbornHearingScreening: String = "",  //新生儿听力筛查
    var newbornDiseaseScreening: String = "",  //新生儿疾病筛查
    var currentHeight: String = "",  //当前体身高
    var currentWeight: String = "",  //当前体重
    var currentHeadCircumference: String = "",  //当前体头围
    var currentBust: String = "",  //当前体胸围
    var week: String = "",  //产检周数
    var midWifery: String = "",  //助产方式
    var motherDiaease: String = "",  //母亲疾病
    var area: String = "",  //所在地
    var detailAddr: String = "",  //详细地址
    var birthDays: String = "",  //出生天数
    var birthStatusName: String = "",
    var newbornNeonatorumName: String = "",
    var newbornDiseaseScreeningName: String = "",
    var newbornHearingScreeningName: String = "",
    var motherDiaeaseName: String = "",
    var sexName: String = ""
) : Serializable
