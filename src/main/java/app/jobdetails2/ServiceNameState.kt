package app.jobdetails2

/** The service the job is booked under, with its passenger and bag counts. */
class ServiceNameState(
    val serviceName: String?,
    val numberOfPassengers: Int?,
    val numberOfLargeBags: Int?,
    val numberOfRegularBags: Int?,
)
