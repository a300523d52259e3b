/*
 * Returns the list's first form model; an empty list throws NoSuchElementException.
 */
package app.driver.ui

import fields.FormModel

class FirstItemSelector : Function1<List<FormModel>, FormModel> {
    override fun invoke(it: List<FormModel>): FormModel {
        return it.first()
    }
}
