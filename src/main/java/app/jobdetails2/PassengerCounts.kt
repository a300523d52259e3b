package app.jobdetails2

/** Holder the job sheet keeps for its passengers' counts. */
class PassengerCounts
