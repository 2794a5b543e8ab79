/*
 * Nests only empty static classes: EdgesBean holds NodeBean, which in turn holds three classes
 * with no fields, and each can be created without an enclosing instance.
 */
package com.welvanor.luv.bean;

public class SidecarBean {

public static class EdgesBean {

    public static class NodeBean {

        public static class DimensionsBean {

        }

        public static class EdgeMediaToTaggedUserBean {
        }

        public static class DisplayResourcesBean {

        }
    }
}
}
