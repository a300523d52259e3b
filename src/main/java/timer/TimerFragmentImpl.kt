package timer

import jobdetails.alerts.TimerFragment

/** This build's timer screen: ScreenFactory hands it out for the base TimerFragment slot. */
class TimerFragmentImpl : TimerFragment()
