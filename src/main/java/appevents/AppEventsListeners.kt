package appevents

import com.telsaria.taxi.mobile.driver.ui.notifications.AppEventsView

/** Set on the events view by its screen: a closed card's group is dismissed through host's view model. */
internal class AppEventsDismissListener(val host: AppEventsFragment) : AppEventsView.OnDismissListener

/** Set on the events view by its screen: a tapped event is handled through fragment's view model. */
internal class AppEventsClickListener(val fragment: AppEventsFragment) : AppEventsView.OnEventClickListener
