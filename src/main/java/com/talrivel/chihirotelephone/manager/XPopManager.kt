/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.talrivel.chihirotelephone.manager

object XPopManager {

}
