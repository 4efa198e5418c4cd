/*
 * Holds five BabySelectEntity lists; every property is a var, so each list can be replaced after
 * construction.
 */
package com.telnonia.yywlib.lib.data

data class BabyFetchEntity(
    var matherDis: List<BabySelectEntity>,
    var bornStatus: List<BabySelectEntity>,
    var neonatorums: List<BabySelectEntity>,
    var hearScreens: List<BabySelectEntity>,
    var disScreens: List<BabySelectEntity>
)
