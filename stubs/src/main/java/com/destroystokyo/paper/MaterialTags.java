// Stand-in for Paper's MaterialTags, whose presence marks the server as Paper.
package com.destroystokyo.paper;

public final class MaterialTags {
}
