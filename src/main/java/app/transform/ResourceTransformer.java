/*
 * Single-method contract that maps a resource and encode options to another resource.
 */
package app.transform;

import options.EncodeOptions;

import resource.Resource;

public interface ResourceTransformer {

    Resource transform(Resource resource, EncodeOptions options);
}
