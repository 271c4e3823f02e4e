package cn.callerio.news.basic.receiver.helper

/**
 * Registers the app's broadcast receivers once the start-up has the user's agreement. The network
 * one is YouthNetworkUtils' own callback, registered with its first listener, and this copy has no
 * other, so there is nothing left to register here.
 */
object ReceiverHelper {

    @JvmStatic
    fun register() {
    }
}
