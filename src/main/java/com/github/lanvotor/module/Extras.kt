/*
 * An empty Serializable type accepted as the optional last argument of the AdModule constructor.
 */
package com.github.lanvotor.module

import java.io.Serializable

class Extras : Serializable
