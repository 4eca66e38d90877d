package com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities

class StaticQAEnvironment(
    _name: String
) : Environment(
    name = _name,
    urlPattern = "https://%s.%s.qa.example"
) {
    // Falls back to the production name when the endpoint has no QA name.
    override fun getDomainUrl(doxEndpoint: DoxEndpoint): String =
        urlPattern.format(doxEndpoint.qaName ?: doxEndpoint.prodName, name)
}
