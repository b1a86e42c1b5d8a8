/*
 * Holds a single app-wide step-update callback; each registerApp call replaces it, and null clears
 * it.
 */
package com.sellelor.pedometer.bridge

object MyPedoMInterface {
    var myapp : AppInterface? = null
    @JvmStatic
    fun registerApp(appinterface: AppInterface?){
        myapp = appinterface
    }
    interface AppInterface{
        fun onStepUpdate()
    }
}
