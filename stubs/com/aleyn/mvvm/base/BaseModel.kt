// Replacement of the outside library com.aleyn.mvvm (not served by any registry), written from the app's callers.
package com.aleyn.mvvm.base

/** Base of the app's repositories. */
open class BaseModel
