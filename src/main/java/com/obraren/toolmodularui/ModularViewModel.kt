/*
 * Fetches the modular UI configuration for a client id and publishes the module list through the
 * modulars Live holder. On success the untyped response is round-tripped through Gson into a
 * Modular. Its moduleInfo JSON string is then parsed as a ModularBean list, which is passed to
 * validateModules before publishing. A network failure, or an exception during that parse and
 * check, publishes an empty list instead.
 */
package com.obraren.toolmodularui

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.obraren.tool.base.live.Live
import com.obraren.tool.network.CommonParams
import com.obraren.tool.network.Network
import com.obraren.tool.network.response.IResponse
import com.obraren.toolmodularui.bean.Modular
import com.obraren.toolmodularui.bean.ModularBean
import java.util.ArrayList

open class ModularViewModel {

    val modulars = Live<List<ModularBean>>()
    val fakeTabs = Live<List<ModularBean>>()


    /**
     * Receives the parsed list just before it is published, and the default does nothing. If an
     * override throws, the catch publishes an empty list.
     */
    open fun validateModules(list : List<ModularBean>){
        // 子类复写即可
    }

    /**
     * 加载模块化UI
     */
    fun loadModularConfig(clientFakeId: Int) {
        "缺失模块化UI " + clientFakeId
        Network.get<Any?>(CommonParams.buildUrl("tool-appbase-service/api/fakeTabModule/getClientFakeTabModuleConfig") + "?clientFakeId=" + clientFakeId)
                .execute(object : IResponse<Any?> {
                    override fun onFailure(code: String?, msg: String?) {
                        val bean: List<ModularBean> = ArrayList()
                        modulars.value = bean
                    }

                    override fun onSuccess(t: Any?) {
                        val modular = GsonUtils.fromJson(GsonUtils.toJson(t), Modular::class.java)
                        try {
                            "模块化UI数据 " + modular.moduleInfo
                            // The TypeToken keeps the generic element type, which Gson needs to
                            // build ModularBean items rather than maps.
                            val modulars: List<ModularBean> = GsonUtils.fromJson(modular.moduleInfo, object : TypeToken<MutableList<ModularBean?>?>() {}.type)
                            validateModules(modulars)
                            // The qualified name is required because the local modulars shadows
                            // the property.
                            this@ModularViewModel.modulars.value = modulars
                        } catch (e: Exception) {
                            val bean2: List<ModularBean> = ArrayList()
                            this@ModularViewModel.modulars.value = bean2
                        }
                    }
                })
    }

}
