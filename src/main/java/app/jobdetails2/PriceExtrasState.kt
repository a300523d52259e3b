package app.jobdetails2

/** Whether the job sheet offers the price extras action. */
class PriceExtrasState(val isEnabled: Boolean)
