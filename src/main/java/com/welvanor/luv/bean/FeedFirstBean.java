/*
 * Declares only empty static nested classes with no fields or methods, so the nesting alone is
 * what they carry; being static, each one can be created without an instance of any enclosing
 * class.
 */
package com.welvanor.luv.bean;

public class FeedFirstBean {
    public static class UserBean {

        public static class EdgeWebFeedTimelineBean {
            public static class PageInfoBean {
            }

            /**
             * The X suffixes keep same-named classes apart by depth: NodeBeanXX sits here,
             * NodeBeanX under the comment edges and NodeBean under the caption edges.
             */
            public static class EdgesBeanXX {
                public static class NodeBeanXX {

                    public static class OwnerBeanX {
                    }

                    public static class LocationBean {
                    }

                    public static class EdgeMediaToTaggedUserBean {
                    }

                    public static class EdgeMediaToSponsorUserBean {
                    }

                    /**
                     * The comment and caption classes each repeat the edges-then-node nesting,
                     * each under its own suffixed names.
                     */
                    public static class EdgeMediaToCommentBean {
                        public static class PageInfoBeanX {
                        }

                        public static class EdgesBeanX {
                            public static class NodeBeanX {
                                /**
                                 * Distinct from OwnerBeanX one level up and from the top-level
                                 * OwnerBean in com.welvanor.luv.bean; refer to it by its full
                                 * nested path.
                                 */
                                public static class OwnerBean {
                                }
                            }
                        }
                    }

                    public static class EdgeMediaToCaptionBean {
                        public static class EdgesBean {
                            public static class NodeBean {
                            }
                        }
                    }

                    public static class EdgeMediaPreviewLikeBean {
                    }

                    public static class DisplayResourcesBean {
                    }

                    public static class DimensionsBean {
                    }
                }

            }
        }
    }
}
